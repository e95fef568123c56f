/*
 * Reads the confirm layout's buttons, title and message from any View through findViewById. The
 * getter searches the receiver and its descendants again on every property access and keeps no
 * result.
 */
package kotlinx.android.synthetic.main.dialog_confirm.view

import android.view.View
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.button_left: TextView
  get() = findViewById(R.id.button_left)

public val View.button_middle: TextView
  get() = findViewById(R.id.button_middle)

public val View.button_right: TextView
  get() = findViewById(R.id.button_right)

public val View.tv_buy_vip_title: TextView
  get() = findViewById(R.id.tv_buy_vip_title)

public val View.tv_message: TextView
  get() = findViewById(R.id.tv_message)
