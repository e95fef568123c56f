/*
 * Finds the fm_image_show ids from a given View root with findViewById, with no cast. Each read
 * searches that view and its descendants again.
 */
package kotlinx.android.synthetic.main.fm_image_show.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.fm_ad_conatiner: FrameLayout
  get() = findViewById<FrameLayout>(R.id.fm_ad_conatiner)

public val View.iv_show_image: ImageView
  get() = findViewById<ImageView>(R.id.iv_show_image)

public val View.top_back: TextView
  get() = findViewById<TextView>(R.id.top_back)
