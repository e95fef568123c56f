/*
 * Activity and Fragment accessors for the test screen's widgets, including an image button, an
 * input field and a collapsing toolbar. Each Activity getter searches the activity's hierarchy on
 * every read. Each Fragment getter goes through the fragment's view and yields null while that
 * view is absent. Each pair shares one JVM getter name and is told apart by receiver type.
 */
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brivaza.translate_ko.R

@get:JvmName("getBtn_camera")
public val Activity.btn_camera
  get() = findViewById<ImageView>(2131296366)

@get:JvmName("getBtn_camera")
public val Fragment.btn_camera
  get() = view?.findViewById<ImageView>(2131296366)

@get:JvmName("getCollapsingToolbarLayout")
public val Activity.collapsingToolbarLayout
  get() = findViewById<CollapsingToolbarLayout>(2131296435)

@get:JvmName("getCollapsingToolbarLayout")
public val Fragment.collapsingToolbarLayout
  get() = view?.findViewById<CollapsingToolbarLayout>(2131296435)

@get:JvmName("getEt_input")
public val Activity.et_input
  get() = findViewById<EditText>(2131296510)

@get:JvmName("getEt_input")
public val Fragment.et_input
  get() = view?.findViewById<EditText>(2131296510)

/**
 * Typed as plain View, so whatever widget carries this id is returned without a narrower cast.
 */
@get:JvmName("getLayout_change_language")
public val Activity.layout_change_language
  get() = findViewById<View>(2131296640)

@get:JvmName("getLayout_change_language")
public val Fragment.layout_change_language
  get() = view?.findViewById<View>(2131296640)

@get:JvmName("getLayout_input_container")
public val Activity.layout_input_container
  get() = findViewById<ConstraintLayout>(2131296643)

@get:JvmName("getLayout_input_container")
public val Fragment.layout_input_container
  get() = view?.findViewById<ConstraintLayout>(2131296643)

/**
 * Takes its id from the app's R class rather than a literal, so it follows whatever value
 * R.id.scrollView holds at build time.
 */
@get:JvmName("getScrollView")
public val Activity.scrollView
  get() = findViewById<NestedScrollView>(R.id.scrollView)

@get:JvmName("getScrollView")
public val Fragment.scrollView
  get() = view?.findViewById<NestedScrollView>(R.id.scrollView)

@get:JvmName("getTv")
public val Activity.tv
  get() = findViewById<TextView>(2131296994)

@get:JvmName("getTv")
public val Fragment.tv
  get() = view?.findViewById<TextView>(2131296994)
