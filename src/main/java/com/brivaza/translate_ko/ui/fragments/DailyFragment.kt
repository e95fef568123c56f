/*
 * Lists daily titles from the daily database in a vertical list and opens a list screen for the
 * tapped title. The titles load in a coroutine tied to the fragment's lifecycle, so the adapter
 * starts empty and is refreshed in full once the query returns. A tap passes the title's id and
 * name as intent extras to DailyListActivity.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.DailyListActivity
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.drarorix.base.repositories.daily.DailyRepo
import ui.adapter.TitleAdapter
import ui.adapter.GenericItemListener
import app.daily.model.DailyTitle
import ui.base.BaseFragment
import kotlinx.coroutines.launch

class DailyFragment : BaseFragment(R.layout.fm_daily) {

    override fun setupViews() {

        val titleListAdapter = TitleAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).adapter = titleListAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).layoutManager =
            LinearLayoutManager(context)

        // The query runs on lifecycleScope, so it is cancelled if the fragment is destroyed before
        // the titles arrive.
        lifecycleScope.launch {
            val titles = DailyRepo.database()
                .dailyDataSource().getTitles()
            // The whole list is replaced and fully redrawn, since the adapter held no items
            // before.
            titleListAdapter.titles = titles
            titleListAdapter.notifyDataSetChanged()
        }

        titleListAdapter.clickListener = object : GenericItemListener<DailyTitle> {
            override fun onItemEvent(position: Int, item: DailyTitle) {
                val title = item as DailyTitle
                openTitle(this@DailyFragment, title)
            }
        }

        // Outside the main screen the fragment shows its own top title
        if (activity !is MainActivity) {
            // The fragment's own top title is shown and the inner title is hidden.
            requireView().findViewById<TextView>(R.id.tv_top_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.fm_title).visibility = View.GONE
        }

    }

    /**
     * Does nothing when the fragment is detached and has no activity, so a tap during teardown is
     * ignored.
     */
    private fun openTitle(fragment: DailyFragment, title: DailyTitle) {
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent(activity, DailyListActivity::class.java)
            // The receiving screen gets both the id and the display name, so it can show the title
            // without another lookup.
            intent.putExtra("KEY_TITLE_ID", title.id)
            intent.putExtra("KEY_TITLE_NAME", title.name)
            activity.startActivity(intent)
        }
    }
}
