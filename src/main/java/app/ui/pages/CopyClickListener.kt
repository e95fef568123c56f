package app.ui.pages

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brivaza.translate_ko.vms.TransEditFragmentVM
import com.brivaza.translate_ko.ui.fragments.TransEditFragment

/**
 * The text is fixed at construction, so later edits aren't copied. A click translates it again
 * in the fragment's TransEditFragmentVM (the same instance the fragment holds).
 */
class CopyClickListener(private val fragment : TransEditFragment, private val text: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        ViewModelProvider(fragment).get(TransEditFragmentVM::class.java).trans(text)
    }

}
