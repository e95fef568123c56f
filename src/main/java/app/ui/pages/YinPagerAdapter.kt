/*
 * Supplies the two pages. Each page is a KoYinInnerFragment whose type argument is its position
 * plus one, so page 0 gets 1 and page 1 gets 2.
 */
package app.ui.pages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivaza.translate_ko.ui.fragments.KoYinInnerFragment

class YinPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val fragment = KoYinInnerFragment()
        val args = Bundle()
        args.putInt(KoYinInnerFragment.getYinTypeKey(), position + 1)
        fragment.arguments = args
        return fragment
    }

    override fun getCount(): Int {
        return 2
    }
}
