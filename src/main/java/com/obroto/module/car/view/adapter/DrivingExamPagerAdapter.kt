/*
 * Supplies ViewPager2 with exam pages whose fragments come from the given factory, with the page
 * count set from outside. getFragment finds a page only if its fragment is already attached, and
 * returns null otherwise.
 */
package com.obroto.module.car.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrivingExamPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val fragmentCreator: (position: Int) -> Fragment
) : FragmentStateAdapter(fragmentActivity) {

    private var pageCount: Int = 0

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = fragmentCreator(position)

    // FragmentStateAdapter tags its fragments as "f" followed by the item id
    fun getFragment(position: Int): Fragment? {
        // Using the position as the id holds only while getItemId keeps its default, which returns
        // the position.
        val tag = "f${position}"
        val fragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
        return fragmentManager.findFragmentByTag(tag)
    }

    /**
     * Rebinds only when the count changes; setting 20 twice notifies once.
     */
    fun setPageCount(count: Int) {
        val oldCount = pageCount
        pageCount = count
        if (oldCount != count) {
            notifyDataSetChanged()
        }
    }
}
