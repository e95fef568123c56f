/*
 * Gives any View typed access to one EditText and three TextViews, each found by running
 * findViewById on the receiver's subtree at every read.
 */
package kotlinx.android.synthetic.main.dialog_teen_psw.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

public val View.edit_dialog_psw: EditText
    get()  = findViewById<EditText>(2131296498);


public val View.tv_dialog_cancel: TextView
    get()  = findViewById<TextView>(2131297031);


public val View.tv_dialog_psw_title: TextView
    get()  = findViewById<TextView>(2131297033);


public val View.tv_dialog_sure: TextView
    get()  = findViewById<TextView>(2131297037);
