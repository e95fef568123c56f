/*
 * Builds one DailySentencesFragment for each DailySubTitle and passes the subtitle id as the
 * SUB_ID argument; the page count follows the sentences list.
 */
package ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.daily.model.DailySubTitle
import com.brivaza.translate_ko.ui.fragments.DailySentencesFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so only the visible
 * page is resumed.
 */
class DailyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This plain setter sends no change notice, so callers must call notifyDataSetChanged after
     * replacing the list.
     */
    var sentences: List<DailySubTitle> = emptyList()

    override fun getItem(position: Int): Fragment {
        val fragment = DailySentencesFragment()
        val bundle = Bundle()
        bundle.putInt("SUB_ID", sentences[position].id)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return sentences.size
    }

}
