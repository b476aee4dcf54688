/*
 * Fragment pager over a list of BaseFragment pages, resuming only the current one.
 */
package com.obroto.lib.common.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obroto.lib.common.base.BaseFragment

class ViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: List<BaseFragment<*>>? = null
        private set

    fun setFragments(fragments: List<BaseFragment<*>>?) {
        this.fragments = fragments
    }

    /**
     * Delegates to the default, which reports pages unchanged, so swapping the list alone does not
     * rebuild existing pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getCount(): Int {
        return if (fragments == null) 0 else fragments!!.size
    }

    /**
     * A null list yields an empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return fragments?.get(position) ?: Fragment()
    }

}
