/*
 * Shows the user's coupons in three swipeable pages, one CouponsFragment per status: unused, used
 * and expired, in that order. initData builds the fragments and the pager adapter, then connects
 * the ViewPager and the tab strip. onPageSelected and onTabSelect keep the pager and the tab strip
 * on the same index in both directions.
 */
package com.obroto.module.me.view.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.lib.coremodel.data.enums.CouponsType
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityCouponsBinding
import com.obroto.module.me.view.fragment.CouponsFragment
import dialog.LoadingDialog

/**
 * The router path lets other modules open this screen by path string, as an alternative to calling
 * Launcher.start.
 */
@Route(path = "/me/module/CouponsActivity")
class CouponsActivity : BindingActivity<ActivityCouponsBinding>(),
    View.OnClickListener,
    ViewPager.OnPageChangeListener,
    OnTabSelectListener {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Position in this list is the page index, and it must line up with the same index in
     * tabTitles.
     */
    private var fragments = ArrayList<Fragment>()
    private var tabTitles: Array<String>? = null
    private var pagerAdapter: TabPagerAdapter? = null

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CouponsActivity::class.java))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCouponsBinding {
        return ActivityCouponsBinding.inflate(inflater)
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        viewBinding.mIvBack.setOnClickListener(this)
        setupTabs()
        setupPager()
    }

    fun initData() {
        // Titles are paired with fragments by index, so the order here must match the order in
        // which the three fragments are added below.
        tabTitles = CouponsType.getAllDescriptions()
        // Clearing first keeps the list at exactly three pages, even if initData runs again.
        fragments.clear()
        fragments.add(CouponsFragment.newInstance(CouponsType.UNUSED.value))
        fragments.add(CouponsFragment.newInstance(CouponsType.USED.value))
        fragments.add(CouponsFragment.newInstance(CouponsType.EXPIRED.value))
        pagerAdapter = TabPagerAdapter(
            supportFragmentManager
        ).also { it.setTitles(tabTitles)}
        pagerAdapter?.setFragments(fragments)
        viewBinding.mVpCoupons.adapter = pagerAdapter;
        viewBinding.mVpCoupons.addOnPageChangeListener(this);
        // With the limit equal to the page count, all three fragments stay alive while the user
        // switches tabs.
        viewBinding.mVpCoupons.offscreenPageLimit = fragments.size
        viewBinding.mVpCoupons.setCanScroll(true)
        ViewVisibilityUtils.show(viewBinding.mTabCoupons)
        // The same titles array labels both the adapter and the tab strip, so both show the same
        // names.
        viewBinding.mTabCoupons.setTabData(tabTitles)
        viewBinding.mTabCoupons.setOnTabSelectListener(this)
    }

    override fun onClick(v: View?) {
        // The tapped view is matched by view id, and any id other than the back button is ignored.
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun setupPager() {}

    private fun setupTabs() {}

    override fun onPageScrollStateChanged(state: Int) {

    }


    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }


    override fun onPageSelected(position: Int) {
        // A page chosen by swiping moves the tab highlight to that index.
        viewBinding.mTabCoupons.currentTab = position
    }

    override fun onTabSelect(position: Int) {
        // A tapped tab moves the pager to that index. Together with onPageSelected, this keeps the
        // two in sync.
        viewBinding.mVpCoupons.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }
}
