/*
 * Exposes the confirm dialog's title, message and two buttons as properties on any View, each
 * found by a new findViewById search of that view's subtree every time it is read.
 */
package kotlinx.android.synthetic.main.dialog_comfirm.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivaza.translate_ko.R

public val View.btn_dialog_cancle: Button
  get() = findViewById(R.id.btn_dialog_cancle)

public val View.btn_dialog_confirm: Button
  get() = findViewById(R.id.btn_dialog_confirm)

public val View.tv_dialog_msg: TextView
  get() = findViewById(R.id.tv_dialog_msg)

public val View.tv_dialog_title: TextView
  get() = findViewById(R.id.tv_dialog_title)
