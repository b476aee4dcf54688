/*
 * Presents a card page and a bag page under a CommonTabLayout with one title and icon per page,
 * and keeps tab and pager in step both ways. A tab tap goes through onTabSelect, which moves the
 * ViewPager2 and recolors the tabs. A swipe fires the page callback registered in initViews, which
 * sets the tab's current index and recolors the same way. updateTabColors gives each index its own
 * highlight color over a shared unselected text color. The launcher passes an int extra under
 * "ID_KEY" that defaults to 0.
 */
package com.obroto.module.me.view.activity.cardbag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.data.TabData
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityCardBagBinding
import com.obroto.module.me.view.fragment.BagFragment
import com.obroto.module.me.view.fragment.CardFragment

@Route(path = "/me/module/CardBagActivity")
class CardBagActivity : BindingActivity<ActivityCardBagBinding>(), View.OnClickListener, OnTabSelectListener {


    override fun onTabSelect(position: Int) {
        // When the page changes, the ViewPager2 also fires the onPageSelected callback registered
        // in initViews, so the tab index and colors are set from that path as well.
        binding.pager.currentItem = position
        updateTabColors(position)
    }

    override fun onTabReselect(position: Int) {
    }

    /**
     * Paired by index with tabIcons in initViews and with the fragments array, so all three must
     * keep the same length and order.
     */
    private val tabTitles = arrayOf("我的云卡", "我的云包")
    private val tabIcons = intArrayOf(
        com.obroto.lib.common.R.mipmap.ic_cb_card, com.obroto.lib.common.R.mipmap.ic_cb_bag
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initObservers()
        initEvents()
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCardBagBinding {
        return ActivityCardBagBinding.inflate(inflater)
    }


    private fun initViews() {
        // 初始化视图，设置点击监听器等
        binding.backImage.setOnClickListener(this)
        binding.tipLayout.setOnClickListener(this)

        // 设置 Tab 数据
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in tabTitles.indices) {
            // The same icon id fills both icon arguments of TabData.
            val tab = TabData(tabTitles[i], tabIcons[i], tabIcons[i])
            tabEntities.add(tab)
        }
        binding.tabLayout.setTabData(tabEntities)

        // 设置 CommonTabLayout 的点击事件监听器
        binding.tabLayout.setOnTabSelectListener(this)
        // 设置 ViewPager2 及其 Fragment
        val fragments = arrayOf(CardFragment.newCard(), BagFragment.create())

        binding.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            // Two pages; a position past the array's end would throw in createFragment.
            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        // 当 ViewPager2 页面变化时，更新选中的 Tab 及颜色
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on swipes and on programmatic moves, so the tab strip follows the pager no
            // matter how the page changed.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                updateTabColors(position)
            }
        })
    }

    private fun initObservers() {

    }

    private fun initEvents() {

    }

    private fun initData() {
    }

    /**
     * Only indexes 0 and 1 are handled: position 1 sets the selected text and indicator to
     * color_FC5863 with color_363636 for unselected text, and any other index leaves the colors
     * unchanged.
     */
    private fun updateTabColors(position: Int) {
        when (position) {
            0 -> {
                binding.tabLayout.setTextSelectColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.blue_5677FC))
                binding.tabLayout.setTextUnselectColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.color_363636))
                binding.tabLayout.setIndicatorColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.blue_5677FC))
            }

            1 -> {
                binding.tabLayout.setTextSelectColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.color_FC5863))
                binding.tabLayout.setTextUnselectColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.color_363636))
                binding.tabLayout.setIndicatorColor(ResourceUtil.getColor(com.obroto.lib.common.R.color.color_FC5863))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mLlTip -> {
                LoginNavigator.openTipPage(this)
            }

        }
    }

    companion object Launcher {

        /**
         * The id defaults to 0 when the caller omits it.
         */
        fun start(activity: Activity, id: Int = 0) {
            val intent = Intent(activity, CardBagActivity::class.java)
            intent.putExtra("ID_KEY", id)
            activity.startActivity(intent)
        }

    }
}
