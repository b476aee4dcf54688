/*
 * Fragment pager for tabs: pages come from a fragment list and labels from a parallel title array,
 * both set after construction, and only the current page is resumed.
 */
package com.obroto.lib.common.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: ArrayList<Fragment>? = null
        private set
    var titles: Array<String>? = null
        private set

    fun setFragments(fragments: ArrayList<Fragment>?) {
        this.fragments = fragments
    }

    fun setTitles(titles: Array<String>?) {
        this.titles = titles
    }

    /**
     * Missing titles or a position past the end of the array give an empty label.
     */
    override fun getPageTitle(position: Int): CharSequence {
        if (titles == null) {
            return ""
        }
        return if (position >= titles!!.size) {
            ""
        } else titles!![position]

    }

    override fun getCount(): Int {
        return if (fragments == null) 0 else fragments!!.size
    }



    /**
     * Requires setFragments first; while the list is null getCount is 0, so the pager asks for no
     * items.
     */
    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

}
