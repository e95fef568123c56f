/*
 * Gives any View typed properties for the children of one layout: a keypad of digit, dot,
 * backspace and clear keys, two name and value text pairs, a back control and a message line.
 * Every property calls findViewById on each read, searching the receiver and its descendants, so
 * nothing is cached and repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.activity_huilv.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R

/**
 * The receiver must be this layout's inflated root or an ancestor of it, since a view outside that
 * tree does not hold these ids.
 */
val View.top_back: TextView
    get() = findViewById<TextView>(R.id.top_back)
/**
 * Only this container is typed as ConstraintLayout; if the layout's view with this id is another
 * class, reading the property fails the cast at runtime.
 */
val View.ll_number_container: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.ll_number_container)
val View.tv_number_clear: TextView
    get() = findViewById<TextView>(R.id.tv_number_clear)
val View.tv_number_0: TextView
    get() = findViewById<TextView>(R.id.tv_number_0)
val View.tv_number_1: TextView
    get() = findViewById<TextView>(R.id.tv_number_1)
val View.tv_number_2: TextView
    get() = findViewById<TextView>(R.id.tv_number_2)
val View.tv_number_3: TextView
    get() = findViewById<TextView>(R.id.tv_number_3)
val View.tv_number_4: TextView
    get() = findViewById<TextView>(R.id.tv_number_4)
val View.tv_number_5: TextView
    get() = findViewById<TextView>(R.id.tv_number_5)
val View.tv_number_6: TextView
    get() = findViewById<TextView>(R.id.tv_number_6)
val View.tv_number_7: TextView
    get() = findViewById<TextView>(R.id.tv_number_7)
val View.tv_number_8: TextView
    get() = findViewById<TextView>(R.id.tv_number_8)
val View.tv_number_9: TextView
    get() = findViewById<TextView>(R.id.tv_number_9)
val View.tv_number_backspace: TextView
    get() = findViewById<TextView>(R.id.tv_number_backspace)
val View.tv_number_dot: TextView
    get() = findViewById<TextView>(R.id.tv_number_dot)
val View.tv_huilv_cny_name: TextView
    get() = findViewById<TextView>(R.id.tv_huilv_cny_name)
val View.tv_huilv_cny_value: TextView
    get() = findViewById<TextView>(R.id.tv_huilv_cny_value)
val View.tv_huilv_krw_name: TextView
    get() = findViewById<TextView>(R.id.tv_huilv_krw_name)
val View.tv_huilv_krw_value: TextView
    get() = findViewById<TextView>(R.id.tv_huilv_krw_value)
/**
 * Because every getter searches afresh, store a result in a local variable when it is used several
 * times in one method.
 */
val View.tv_krw_message: TextView
    get() = findViewById<TextView>(R.id.tv_krw_message)
