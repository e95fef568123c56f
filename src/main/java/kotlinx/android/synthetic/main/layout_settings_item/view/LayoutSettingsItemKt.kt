/*
 * Provides View-scoped accessors for the four settings item ids, resolved by findViewById on the
 * receiver View each time they are read, without any u5d0 cast.
 */
package kotlinx.android.synthetic.main.layout_settings_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

public val View.iv_settings_item_arrow: ImageView
  inline get() = findViewById(2131296619)

public val View.iv_settings_item_icon: AppCompatImageView
  inline get() = findViewById(2131296620)

public val View.tv_settings_item_title: TextView
  inline get() = findViewById(2131297105)

public val View.v_settings_item_line: View
  inline get() = findViewById(2131297150)
