/*
 * Shows the recommendation panel with its window title and app list when a non-empty list arrives,
 * and hides the panel in every other case.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.config.ViewIds
import app.util.SimpleAdapter
import app.util.isCollectionNotEmpty
import com.brivaza.translate_ko.repos.recommend.ReCommendApp
import com.brivaza.translate_ko.repos.recommend.RecommendAppList

class RecommendObserver<T>(
    private val view: View,
    private val adapter: SimpleAdapter<ReCommendApp>
) : Observer<T> {

    override fun onChanged(t: T) {

        (t as RecommendAppList?)?.apply {
            // Both a null value and an empty appsList end with the view hidden, so the adapter
            // keeps its old data.
            if (isCollectionNotEmpty(appsList)) {
                view.findViewById<TextView>(ViewIds.tv_recommad_title).text = windowName
                view.visibility = View.VISIBLE
                adapter.setData(appsList)
            } else view.visibility = View.GONE
        } ?: run {
            view.visibility = View.GONE
        }

    }
}
