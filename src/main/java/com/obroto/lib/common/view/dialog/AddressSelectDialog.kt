/*
 * Shows a bottom dialog that leads the user through up to four levels of region choice in tabs
 * backed by a pager. When the view is created it starts with one placeholder tab and the first
 * selection page. Each later call to setPagerTabTitle names the chosen tab, drops every tab after
 * it, appends the next placeholder and page, and moves the pager forward. The tabTitles and
 * fragments lists are passed together to the adapter, so their indexes must stay in step.
 */
package com.obroto.lib.common.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.DlgAddressSelectBinding
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.lib.common.view.fragment.AreaSelectFragment
import com.obroto.lib.common.view.fragment.CitySelectFragment
import com.obroto.lib.common.view.fragment.ProvinceSelectFragment
import com.obroto.lib.common.view.fragment.TownSelectFragment
import com.obroto.lib.coremodel.data.bean.AreaCodeInfo

class AddressSelectDialog : AbsBottomDialogFragment<DlgAddressSelectBinding>(), View.OnClickListener {
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * These are public holders for each chosen level; this class itself neither reads nor writes
     * them.
     */
    var province: AreaCodeInfo? = null
    var city: AreaCodeInfo? = null
    var area: AreaCodeInfo? = null
    var town: AreaCodeInfo? = null
    var tabTitles = ArrayList<String>()
    var fragments = ArrayList<Fragment>()

    override fun createBinding(inflater: LayoutInflater): DlgAddressSelectBinding = DlgAddressSelectBinding.inflate(inflater)

    override fun onConfigureParams(params: WindowManager.LayoutParams?) {
        super.onConfigureParams(params)
        // The dialog is full screen width and 80 percent of screen height, truncated, so a
        // 2000-pixel screen gives a 1600-pixel dialog.
        params?.width = ScreenUtil.getScreenWidth(requireContext())
        params?.height = (ScreenUtil.getScreenHeight(requireContext()).let { it * 0.8 }.toInt())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvClose -> {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs must be set up before any setPagerTabTitle call, because that method indexes into
        // tabTitles and uses pagerAdapter.
        setupTabs()
        initViews()

    }

    // 初始化Tab
    fun setupTabs() {
        // Clearing first lets a repeated call start again from one placeholder tab and the first
        // page instead of appending duplicates.
        tabTitles.clear()
        tabTitles.add("请选择")
        fragments.clear()
        fragments.add(ProvinceSelectFragment.newInstance())
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        pagerAdapter!!.setTitles(tabTitles.toTypedArray())
        pagerAdapter!!.setFragments(fragments)
        getBinding().mViewPager.adapter = pagerAdapter
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager)
        getBinding().mIvClose.setOnClickListener(this)
    }

    /**
     * 设置标题text
     * @param position 标题下标，从0开始
     * @param text 显示的text
     */
    fun setPagerTabTitle(position: Int, text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        Logger.d(javaClass.simpleName, "setPagerTabTitle()......")
        // 选择后界面就要 关闭所有该标题后的 分页
        if (tabTitles!!.size > position + 1) {
            tabTitles!!.subList(position + 1, tabTitles!!.size).clear()
            fragments.subList(position + 1, fragments!!.size).clear()
        }
        tabTitles!![position] = text ?: ""
        // 下一个补上去
        if (position == tabTitles!!.size - 1) {
            if (tabTitles!!.size < 4) {
                tabTitles!!.add("请选择")
            }
        } else {
            if (tabTitles!!.size > 1) {
                // 修改当前的文字
                tabTitles!![tabTitles!!.size - 1] = text ?: "请选择"
            }
        }

        // The next page matches the level just chosen; position 3 matches no branch, so no page is
        // added.
        when (position) {
            0 -> {
                fragments.add(CitySelectFragment.newInstance())
            }

            1 -> {
                fragments.add(AreaSelectFragment.newInstance())
            }

            2 -> {
                fragments.add(TownSelectFragment.newInstance())
            }
        }
        pagerAdapter?.setTitles(tabTitles!!.toTypedArray())
        pagerAdapter?.setFragments(fragments)
        // The adapter gets the updated lists before notifying, so the tabs and pages refresh
        // together; the pager then moves to the tab after the chosen one.
        pagerAdapter?.notifyDataSetChanged()
        getBinding().mViewPager.setCurrentItem(position + 1)
    }

    fun initViews() {
    }
}
