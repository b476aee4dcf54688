/*
 * Shows the user's valid points score above a three-page pager of PointsListFragment instances,
 * one for each tab index 0, 1 and 2. onCreate first builds the pager and click listeners in
 * initViews, then fills the score text in initData. Swiping is turned off, so the page changes
 * only through selectTab. onClick calls selectTab with the tab index for the pressed view's id,
 * and selectTab moves the pager, records currentTab and restyles the three tab labels. The page
 * change callbacks are registered but have empty bodies.
 */
package com.obroto.module.home.view.activity.points

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obroto.lib.common.R.color
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.home.R
import com.obroto.module.home.databinding.ActivityPointsDetailBinding
import com.obroto.module.home.view.fragment.PointsListFragment
import dialog.LoadingDialog

class PointsDetailActivity : BindingActivity<ActivityPointsDetailBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Holds the three pages in pager order, so each fragment's position is the index that
     * selectTab passes to the pager.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Index of the tab last chosen through selectTab. It starts at 0, and the page change
     * callbacks do not update it.
     */
    var currentTab = 0

    private lateinit var loader: LoadingDialog

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, com.obroto.module.home.view.activity.points.PointsDetailActivity::class.java)
            (activity).startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPointsDetailBinding {
        return ActivityPointsDetailBinding.inflate(inflater)
    }

    private fun initViews() {
        loader = LoadingDialog(this@PointsDetailActivity)

        // Clearing first keeps the list at exactly three pages if initViews runs again on the same
        // instance.
        fragments.clear()
        fragments.add(PointsListFragment.newInstance(0))
        fragments.add(PointsListFragment.newInstance(1))
        fragments.add(PointsListFragment.newInstance(2))
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        binding.pointsPager.run {
            adapter = pagerAdapter
            // A limit equal to the page count (3) keeps both other pages alive from any page, so
            // switching tabs does not recreate fragments.
            offscreenPageLimit = fragments.size
            // With swiping off, selectTab is the only path here that changes the page, which keeps
            // the tab styling in step with the pager.
            setCanScroll(false)
            addOnPageChangeListener(this@PointsDetailActivity)
        }
        binding.backButton.setOnClickListener(this@PointsDetailActivity)
        binding.allLayout.setOnClickListener(this@PointsDetailActivity)
        binding.revenueLayout.setOnClickListener(this@PointsDetailActivity)
        binding.outLayout.setOnClickListener(this@PointsDetailActivity)

        setupHeader()
        setupFooter()
    }

    private fun setupHeader() {

    }

    private fun setupFooter() {

    }

    /**
     * Maps the clicked view's id to an action: mIvBack finishes the activity, and mLlAll,
     * mLlRevenue and mLlOut select tabs 0, 1 and 2. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id

        if (id == R.id.mIvBack) {
            finish()
        } else if (id == R.id.mLlAll) {
            selectTab(0)
        } else if (id == R.id.mLlRevenue) {
            selectTab(1)
        } else if (id == R.id.mLlOut) {
            selectTab(2)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Each branch shows the chosen tab's background and gives its text a bold typeface and
     * color_363636. The other two tabs get the default typeface, color_999999 and hidden
     * backgrounds. For example, selectTab(1) shows revenueBackground and hides allBackground and
     * outBackground. An index outside 0 to 2 still sets the pager item and currentTab but matches
     * no branch, so the styling stays as it was.
     */
    fun selectTab(index: Int) {
        binding.pointsPager.currentItem = index
        currentTab = index
        when (index) {
            0 -> {
                ViewVisibilityUtils.show(binding.allBackground)
                binding.allText.typeface = Typeface.DEFAULT_BOLD
                binding.allText.setTextColor(ResourceUtil.getColor(color.color_363636))
                ViewVisibilityUtils.hide(binding.revenueBackground)
                binding.revenueText.typeface = Typeface.DEFAULT
                binding.revenueText.setTextColor(ResourceUtil.getColor(color.color_999999))
                ViewVisibilityUtils.hide(binding.outBackground)
                binding.outText.typeface = Typeface.DEFAULT
                binding.outText.setTextColor(ResourceUtil.getColor(color.color_999999))
            }

            1 -> {
                ViewVisibilityUtils.hide(binding.allBackground)
                binding.allText.typeface = Typeface.DEFAULT
                binding.allText.setTextColor(ResourceUtil.getColor(color.color_999999))
                ViewVisibilityUtils.show(binding.revenueBackground)
                binding.revenueText.typeface = Typeface.DEFAULT_BOLD
                binding.revenueText.setTextColor(ResourceUtil.getColor(color.color_363636))
                ViewVisibilityUtils.hide(binding.outBackground)
                binding.outText.typeface = Typeface.DEFAULT
                binding.outText.setTextColor(ResourceUtil.getColor(color.color_999999))
            }

            2 -> {
                ViewVisibilityUtils.hide(binding.allBackground)
                binding.allText.typeface = Typeface.DEFAULT
                binding.allText.setTextColor(ResourceUtil.getColor(color.color_999999))
                ViewVisibilityUtils.hide(binding.revenueBackground)
                binding.revenueText.typeface = Typeface.DEFAULT
                binding.revenueText.setTextColor(ResourceUtil.getColor(color.color_999999))
                ViewVisibilityUtils.show(binding.outBackground)
                binding.outText.typeface = Typeface.DEFAULT_BOLD
                binding.outText.setTextColor(ResourceUtil.getColor(color.color_363636))
            }
        }
    }

    /**
     * initViews runs before initData. No tab is styled here, so the tabs start as the layout draws
     * them while currentTab is 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData() {
        // Falls back to "0" when the task data, its accScoreRsp or its validScore is null, so a
        // missing response shows 0 points.
        binding.pointsText.text = App.getInstance().getTaskData()?.accScoreRsp?.validScore ?: "0"
    }
}
