/*
 * Hosts the community screen: lazyLoad pads the content below the status bar, fills a pager with a
 * battle page and a ranking page titled from the community string array, and links the tab layout
 * to it. Taps on the add button come back to onClick, which opens PublishPostActivity for a
 * logged-in user and calls showLoginTip for anyone else.
 */
package com.obroto.module.community.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.ResourceHelper
import com.obroto.lib.common.util.StatusBarHelper
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.community.R
import com.obroto.module.community.activity.PublishPostActivity
import com.obroto.module.community.databinding.FragmentCommunityBinding
import com.obroto.lib.common.R as CommonR

/**
 * 社区页面
 */
@Route(path = "/community/module/CommunityFragment")
class CommunityFragment : BaseFragment<FragmentCommunityBinding>(), ViewPager.OnPageChangeListener, View.OnClickListener {

    private var tabTitles: Array<String>? = null
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Pages in display order: the battle page first, the ranking page second.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun inflateBinding(inflater: LayoutInflater): FragmentCommunityBinding {
        return FragmentCommunityBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {
        // requireContext throws when the fragment is not attached; the catch then leaves the top
        // padding as it was, and the rest of setup still runs.
        try {
            binding.content.setPadding(
                0, StatusBarHelper.getStatusBarHeight(requireContext())
                , 0, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.mTvAdd.setOnClickListener(this)
        tabTitles = ResourceHelper.getStringArray(CommonR.array.community)
        // Cleared first so that a repeated lazyLoad call does not add a second battle and ranking
        // page.
        fragments.clear()
        fragments.add(BattleFragment.newInstance())
        fragments.add(RankingFragment.newInstance())

        pagerAdapter = TabPagerAdapter(childFragmentManager)
        pagerAdapter?.setTitles(tabTitles)
        pagerAdapter?.setFragments(fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        // With two pages the limit is 2, so the page that is not shown is kept alive rather than
        // destroyed on each switch.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.setCanScroll(false)
        // Runs after the adapter is set so that the tab layout builds its tabs from the adapter's
        // page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.mTvAdd -> {
                if (App.get().isLogin()) {
                    PublishPostActivity.start(requireActivity(), "")
                } else {
                    showLoginTip()
                }
            }
        }
    }

    companion object
}
