/*
 * Shows the daily titles in a vertical list loaded from the DailyRepo database, and opens
 * DailyListActivity for the tapped title. Loading runs in the fragment's lifecycle scope, so the
 * adapter stays empty until the query returns and then redraws all rows.
 */
package com.brivaza.translate_ko.ui.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.DailyListActivity
import com.brivaza.translate_ko.ui.adapters.DailyTitleAdapter
import com.brivaza.translate_ko.ui.adapters.OnItemClick
import com.drarorix.base.repositories.daily.DailyRepo
import app.daily.model.DailyTitle
import com.drarorix.base.ui.BaseFragment

import kotlinx.coroutines.launch

class TabDailyFragment : BaseFragment(R.layout.fm_daily) {

    override fun initView() {
        val adapter = DailyTitleAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).layoutManager = LinearLayoutManager(context)
        lifecycleScope.launch {
            // The adapter is replaced wholesale, so notifyDataSetChanged must follow to redraw
            // every row.
            adapter.titles = DailyRepo.database().dailyDataSource().getTitles()
            adapter.notifyDataSetChanged()
        }
        adapter.onTitleClick = (object : OnItemClick<DailyTitle> {

            override fun onClick(positon: Int, title: DailyTitle) {
                openDaily(title)
            }
        })
    }

    private fun openDaily(item: DailyTitle) {
        // When the fragment is detached, activity is null and the tap is ignored.
        activity?.let {
            // DailyListActivity reads the title id and name from these two extras.
            val intent = Intent(it, DailyListActivity::class.java)
            intent.putExtra("KEY_TITLE_ID", item.id)
            intent.putExtra("KEY_TITLE_NAME", item.name)
            it.startActivity(intent)
        }
    }

}
