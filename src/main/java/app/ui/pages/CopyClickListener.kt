package app.ui.pages

import android.view.View
import com.brivaza.translate_ko.ui.fragments.TransEditFragment

/**
 * The text is fixed at construction, so later edits aren't copied.
 */
class CopyClickListener(private val fragment : TransEditFragment, private val text: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.editVm.copyText(text)
    }

}
