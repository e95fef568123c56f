/*
 * Gives any View the four feedback-layout widgets as typed properties. Each read repeats
 * findViewById over the receiver and its descendants, so keep the result in a local when it is
 * used often.
 */
package kotlinx.android.synthetic.main.activity_feedback.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brivaza.translate_ko.R

public inline val View.top_back: TextView
    get() = this.findViewById(R.id.top_back)

public inline val View.et_feedback_info: EditText
    get() = this.findViewById(R.id.et_feedback_info)

public inline val View.et_feedback_address: EditText
    get() = this.findViewById(R.id.et_feedback_address)

public inline val View.btn_feedback_perform: Button
    get() = this.findViewById(R.id.btn_feedback_perform)
