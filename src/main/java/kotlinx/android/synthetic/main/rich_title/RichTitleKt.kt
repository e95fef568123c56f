/*
 * Gives Activity and Fragment access to tv_rich_text. Each getter casts its receiver to
 * AndroidExtensions, asks findViewByIdCached for R.id.tv_rich_text and asserts the result is
 * non-null.
 */
package kotlinx.android.synthetic.main.rich_title

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivaza.translate_ko.R
import com.cytavel.kace.AndroidExtensions

private val AndroidExtensions.tv_rich_text: TextView
    get() = findViewByIdCached(this, R.id.tv_rich_text, TextView::class.java)!!

public val Activity.tv_rich_text: TextView
    get() = (this as AndroidExtensions).tv_rich_text

public val Fragment.tv_rich_text: TextView
    get() = (this as AndroidExtensions).tv_rich_text
