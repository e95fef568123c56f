package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.config.ViewIds
import app.translate.engine.LanguagePair

class LanguageNameObserver<T>(private val view: View) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a LanguagePair. Both labels take their text from chName.
        val pair = t as LanguagePair
        view.findViewById<TextView>(ViewIds.tv_src_language).text = pair.src.chName
        view.findViewById<TextView>(ViewIds.tv_target_language).text = pair.target.chName
    }
}
