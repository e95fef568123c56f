/*
 * View-receiver versions of the comment dialog buttons; each read runs a new findViewById search
 * through the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.dialog_comment.view

import android.view.View
import android.widget.Button
import com.brivaza.translate_ko.R

public val View.btn_comment_cancle: Button
  get() = findViewById(R.id.btn_comment_cancle)

public val View.btn_good_comment: Button
  get() = findViewById(R.id.btn_good_comment)

public val View.btn_goto_feedback: Button
  get() = findViewById(R.id.btn_goto_feedback)
