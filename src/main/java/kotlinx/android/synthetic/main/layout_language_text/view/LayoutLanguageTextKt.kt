/*
 * Exposes child views of a given View as typed extension properties, each looked up by a fixed
 * resource id with findViewById every time it is read.
 */
package kotlinx.android.synthetic.main.layout_language_text.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * findViewById searches the receiver and its descendants, and the view type it returns is taken
 * from the declared property type.
 */
public val View.container_tts: View
  inline get() = findViewById(2131296446)

public val View.iv_copy: ImageView
  inline get() = findViewById(2131296601)

public val View.layout_trans_target: ConstraintLayout
  inline get() = findViewById(2131296659)

public val View.tv_language_type: TextView
  inline get() = findViewById(2131297057)

public val View.tv_text: TextView
  inline get() = findViewById(2131297117)
