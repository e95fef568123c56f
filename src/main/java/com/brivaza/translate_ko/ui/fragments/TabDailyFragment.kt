package com.brivaza.translate_ko.ui.fragments

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ui.activites.DailyListActivity
import com.brivaza.translate_ko.ui.adapters.DailyTitleAdapter
import com.brivaza.translate_ko.ui.adapters.OnItemClick
import com.drarorix.base.repositories.daily.DailyRepo
import com.drarorix.base.repositories.daily.DailyTitle
import com.drarorix.base.ui.BaseFragment

import kotlinx.coroutines.launch

class TabDailyFragment : BaseFragment(R.layout.fm_daily) {

    override fun initView() {
        val adapter = DailyTitleAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_daily_titles).layoutManager = LinearLayoutManager(context)
        // The list stays empty until getTitles returns. It is then redrawn whole.
        lifecycleScope.launch {
            adapter.setDatas(DailyRepo.getTitles())
            adapter.notifyDataSetChanged()
        }
        adapter.setItemClick(object : OnItemClick<DailyTitle> {

            override fun onClick(positon: Int, title: DailyTitle) {
                openDaily(title)
            }
        })
    }

    private fun openDaily(item: DailyTitle) {
        // Nothing opens once the fragment is detached from its activity.
        activity?.let {
            DailyListActivity.open(it, item)
        }
    }

}
