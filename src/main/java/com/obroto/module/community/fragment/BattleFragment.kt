/*
 * Hosts tabbed battle lists. lazyLoad builds one BattleListFragment per tab title and passes the
 * titles and pages to a TabPagerAdapter on the child fragment manager. It then attaches that
 * adapter to the view pager and links the tab layout to the pager, with this fragment registered
 * as the page change listener.
 */
package com.obroto.module.community.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.community.databinding.FragmentBattleBinding

class BattleFragment : BaseFragment<FragmentBattleBinding>(), ViewPager.OnPageChangeListener,
    View.OnClickListener {
    private var tabTitles: Array<String>? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private val fragments = ArrayList<Fragment>()

    companion object {
        fun newInstance(): BattleFragment {
            return BattleFragment()
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentBattleBinding {
        return FragmentBattleBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {
         // There are five entries, and each one becomes a tab title and the argument for its own
         // list page.
         tabTitles = arrayOf(
             "",
             "",
             "",
             "",
             "")
        // Cleared first so that calling this again rebuilds the pages rather than adding a second
        // set.
        fragments.clear()
        tabTitles?.forEach { fragments.add(BattleListFragment.newInstance(it)) }
        // childFragmentManager is used because the pages are nested inside this fragment.
        pagerAdapter = TabPagerAdapter(childFragmentManager).apply {
            setTitles(tabTitles)
            setFragments(this@BattleFragment.fragments)
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(this@BattleFragment)
            offscreenPageLimit = fragments.size // 缓存所有页面
            setCanScroll(true) // 启用滑动
        }

        // Runs after the adapter is set, because the tab layout builds its tabs from the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
