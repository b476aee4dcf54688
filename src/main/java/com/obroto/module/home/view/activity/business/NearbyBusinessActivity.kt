/*
 * Presents nearby merchants as four swipeable pages, one BusinessFragment per water service type,
 * with an icon tab bar kept in step with the pager. onCreate wires the back button and then either
 * starts location updates or asks for the location permission; cancelling that request closes the
 * screen. Each onLocationReady call hides the empty view and rebuilds the pages with the inherited
 * latitude and longitude. selectedTab carries the current page across those rebuilds, and
 * onTabSelect and onPageSelected mirror each other so the tab bar and pager stay aligned.
 */
package com.obroto.module.home.view.activity.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.base.BasePermissionsActivity
import com.obroto.lib.common.data.TabData
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.lib.coremodel.data.enums.WaterServiceType
import com.obroto.module.home.R
import com.obroto.module.home.databinding.ActivityNearbyBusinessBinding
import com.obroto.module.home.view.fragment.BusinessFragment
import dialog.LoadingDialog

@Route(path = "/home/module/NearbyBusinessActivity")
class NearbyBusinessActivity : BasePermissionsActivity<ActivityNearbyBusinessBinding>(), View.OnClickListener, ViewPager.OnPageChangeListener, OnTabSelectListener {

    private var loadingDialog: LoadingDialog? = null
    /**
     * Null until the first rebuild; after that it holds the last page reported by onPageSelected,
     * so a rebuild restores that page instead of rereading the intent.
     */
    private var selectedTab: Int? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var titles: Array<String>? = null
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Indexed by title position, so the order must match WaterServiceType.getAllDescriptions(). More
     * than four titles would index past this array.
     */
    private val iconResIds = intArrayOf(CommonR.mipmap.ic_drinking, CommonR.mipmap.ic_shower, CommonR.mipmap.ic_laundry, CommonR.mipmap.ic_hair_drying)
    private var tabEntities: ArrayList<CustomTabEntity> = ArrayList()

    companion object {
        // The optional tab index is stored under ID_KEY and read in initData only while
        // selectedTab is still null.
        fun start(activity: Activity, integer: Int?) {
            val intent = Intent(activity, NearbyBusinessActivity::class.java)
            intent.putExtra("ID_KEY", integer)
            activity.startActivity(intent)
        }
    }

    private fun initView() {
        loadingDialog = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        initListeners()
        initObservers()
    }

    /**
     * Can run once per location update; clearing fragments and tabEntities first keeps repeated
     * calls from appending duplicate pages or tabs.
     */
    private fun initData() {
        titles = WaterServiceType.getAllDescriptions()
        fragments.clear()
        fragments.add(BusinessFragment.newInstance(WaterServiceType.DRINKING.value, latitude, longitude))
        fragments.add(BusinessFragment.newInstance(WaterServiceType.SHOWER.value, latitude, longitude))
        fragments.add(BusinessFragment.newInstance(WaterServiceType.LAUNDRY.value, latitude, longitude))
        fragments.add(BusinessFragment.newInstance(WaterServiceType.HAIR_DRYING.value, latitude, longitude))

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        pagerAdapter?.setTitles(titles)
        pagerAdapter?.setFragments(fragments)
        binding.vpNearbyBusiness.setAdapter(pagerAdapter)
        binding.vpNearbyBusiness.addOnPageChangeListener(this)
        // An offscreen limit equal to the page count, four here, keeps every fragment attached
        // while the user swipes.
        binding.vpNearbyBusiness.setOffscreenPageLimit(fragments.size)
        binding.vpNearbyBusiness.setCanScroll(true)

        tabEntities.clear()
        // The titles drive both the tab count and the icon lookup, and each tab uses the same icon
        // id for its selected and unselected states.
        val size = titles!!.indices
        size.forEach {
            val item = titles?.get(it) ?: ""
            val iconResIds = iconResIds[it]
            tabEntities.add(TabData(item, iconResIds, iconResIds))
        }
        ViewVisibilityUtils.show(binding.tabNearbyBusiness)
        binding.tabNearbyBusiness.setTabData(tabEntities)
        binding.tabNearbyBusiness.setOnTabSelectListener(this)

        // A missing or null ID_KEY opens the first tab; a later rebuild keeps the current tab.
        selectedTab = selectedTab ?: intent.getIntExtra("ID_KEY", 0)
        binding.tabNearbyBusiness.setCurrentTab(selectedTab ?: 0)
        binding.vpNearbyBusiness.setCurrentItem(selectedTab ?: 0)
    }

    override fun onLocationReady() {
        ViewVisibilityUtils.hide(binding.tvNoData)
        initData()
    }

    private fun initObservers() {
    }

    private fun initListeners() {
    }

    /**
     * Tab taps move the pager; the pager's own change listener then records the position in
     * selectedTab.
     */
    override fun onTabSelect(position: Int) {
        binding.vpNearbyBusiness.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onLocationPermissionCancelled() {
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            showLocationRequestDialog()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityNearbyBusinessBinding =
        ActivityNearbyBusinessBinding.inflate(layoutInflater)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Swipes update the tab bar and remember the position for the next rebuild, while tab taps go
     * the other way through onTabSelect.
     */
    override fun onPageSelected(position: Int) {
        selectedTab = position
        binding.tabNearbyBusiness.setCurrentTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
