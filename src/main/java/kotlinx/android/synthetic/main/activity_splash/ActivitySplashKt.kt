/*
 * Accessors for splash-screen widgets, defined in pairs on Activity and Fragment for each id. The
 * Activity getter searches the activity's hierarchy on every read. The Fragment getter reads from
 * the fragment's view.
 */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

/**
 * Shares its JVM getter name with the Fragment version below; the two differ only in receiver
 * type, so they compile as overloads.
 */
@get:JvmName("getCl_splash_container")
public val Activity.cl_splash_container
  get() = findViewById<FrameLayout>(2131296426)

/**
 * Goes through view?, so it returns null when the fragment has no view yet or its view was
 * destroyed, instead of throwing.
 */
@get:JvmName("getCl_splash_container")
public val Fragment.cl_splash_container
  get() = view?.findViewById<FrameLayout>(2131296426)

@get:JvmName("getIv_app_icon")
public val Activity.iv_app_icon
  get() = findViewById<ImageView>(2131296594)

@get:JvmName("getIv_app_icon")
public val Fragment.iv_app_icon
  get() = view?.findViewById<ImageView>(2131296594)

@get:JvmName("getCl_logo")
public val Activity.cl_logo
  get() = findViewById<ConstraintLayout>(2131296425)

@get:JvmName("getCl_logo")
public val Fragment.cl_logo
  get() = view?.findViewById<ConstraintLayout>(2131296425)

@get:JvmName("getTv_app_name")
public val Activity.tv_app_name
  get() = findViewById<TextView>(2131297013)

@get:JvmName("getTv_app_name")
public val Fragment.tv_app_name
  get() = view?.findViewById<TextView>(2131297013)

@get:JvmName("getTv_skip_ad")
public val Activity.tv_skip_ad
  get() = findViewById<TextView>(2131297106)

@get:JvmName("getTv_skip_ad")
public val Fragment.tv_skip_ad
  get() = view?.findViewById<TextView>(2131297106)
