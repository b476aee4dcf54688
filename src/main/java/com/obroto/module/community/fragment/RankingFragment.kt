/*
 * Shows a swipeable tab pager that holds one RankingListFragment for each of five fixed month
 * labels. Each page receives its own label as its argument, and the tab layout is wired to the
 * pager.
 */
package com.obroto.module.community.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.community.databinding.FragmentRankingBinding

/**
 * 排行榜
 */
class RankingFragment : BaseFragment<FragmentRankingBinding>(), ViewPager.OnPageChangeListener {

    //标签
    private var tabTitles: Array<String>? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun inflateBinding(inflater: LayoutInflater): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {
        //标签
        tabTitles = arrayOf("1月", "2月", "3月", "4月", "5月")
        // Cleared first so that calling lazyLoad again rebuilds the five pages instead of adding
        // five more.
        fragments.clear()
        tabTitles?.forEach {
            fragments.add(RankingListFragment.newInstance(it))
        }

        pagerAdapter = TabPagerAdapter(childFragmentManager)
        pagerAdapter?.setTitles(tabTitles)
        pagerAdapter?.setFragments(fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        // Five pages give a limit of 5, so every month list stays created while the user moves
        // between tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.setCanScroll(true)
        // Set up after the adapter so that the tabs take their text from the same labels the
        // adapter was given.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    companion object {
        fun newInstance(): RankingFragment = RankingFragment()
    }
}
