package ui.adapter

import android.view.View
import k.a.a.a.f.a.a.a

class IndicatorAdapter : a() {

    /**
     * When this is null, clicks are ignored.
     */
    var listener: OnTabClickListener? = null
    var items: List<String> = emptyList()

    companion object {
        private fun dispatchClick(adapter: IndicatorAdapter, position: Int, view: View) {
            adapter.listener?.onItemClick(position, view)
        }
    }

}
