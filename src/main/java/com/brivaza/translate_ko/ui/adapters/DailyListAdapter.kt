/*
 * Supplies a ViewPager with one DailySentencesFragment per entry in dailyGroups, handing each page
 * its group's id through the "SUB_ID" argument so the fragment knows which group to show.
 */
package com.brivaza.translate_ko.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivaza.translate_ko.ui.fragments.DailySentencesFragment
import app.daily.model.DailySubTitle as DailyGroup

class DailyListAdapter(
    manager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(manager, behavior) {

    /**
     * Must be assigned before the pager first calls getCount, since reading an unset lateinit
     * throws.
     */
    lateinit var dailyGroups: List<DailyGroup>

    override fun getCount() = dailyGroups.size
    override fun getItem(position: Int): Fragment {
        val fragment = DailySentencesFragment()
        val bundle = Bundle()
        bundle.putInt("SUB_ID", dailyGroups[position].id)
        fragment.arguments = bundle
        return fragment
    }

}
