/*
 * Builds exactly two KoYinInnerFragment pages and sets KEY_YIN_TYPE to position + 1, so page 0
 * gets type 1 and page 1 gets type 2.
 */
package com.brivaza.translate_ko.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class KoYinListAdapter(
    manager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter (manager, behavior){
    override fun getCount() = 2
    override fun getItem(position: Int): Fragment = KoYinInnerFragment().apply {
        arguments = Bundle().apply { putInt("KEY_YIN_TYPE", position + 1) }
    }
}
