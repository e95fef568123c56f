/*
 * Exposes the same splash ids on any View receiver. Each read searches only that view's subtree,
 * so calling it on an unrelated view returns null.
 */
package kotlinx.android.synthetic.main.activity_splash.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

public val View.cl_splash_container
  get() = findViewById<FrameLayout>(2131296426)

public val View.iv_app_icon
  get() = findViewById<ImageView>(2131296594)

public val View.cl_logo
  get() = findViewById<ConstraintLayout>(2131296425)

public val View.tv_app_name
  get() = findViewById<TextView>(2131297013)

public val View.tv_skip_ad
  get() = findViewById<TextView>(2131297106)
