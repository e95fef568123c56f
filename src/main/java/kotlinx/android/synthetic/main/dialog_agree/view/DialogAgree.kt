/*
 * Finds the agree dialog's two buttons and two text views by id beneath any View. Each access
 * repeats the search and gives null if the id is missing.
 */
package kotlinx.android.synthetic.main.dialog_agree.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivaza.translate_ko.R

@Suppress("unused")
val `View`.`btn_agree_cancle`: Button?
    get() = findViewById(R.id.`btn_agree_cancle`)

@Suppress("unused")
val `View`.`btn_agreee_confirm`: Button?
    get() = findViewById(R.id.`btn_agreee_confirm`)

@Suppress("unused")
val `View`.`tv_agree_info`: TextView?
    get() = findViewById(R.id.`tv_agree_info`)

@Suppress("unused")
val `View`.`tv_agree_title`: TextView?
    get() = findViewById(R.id.`tv_agree_title`)
