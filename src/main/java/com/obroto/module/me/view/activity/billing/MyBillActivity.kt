/*
 * Shows bills in five tabs, each a MyBillFragment built with a different numeric argument, and
 * opens on the tab index passed in by the launcher. onCreate runs setupTabs first, which builds
 * the fragments, titles and adapter and links the TabLayout to the ViewPager. Only then does
 * initData read the start index from the intent, so the pager already has an adapter when
 * currentItem is set. Launcher.start opens tab 0, and startWithPosition stores the chosen index
 * under "POSITION_KEY".
 */
package com.obroto.module.me.view.activity.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivityMyBillBinding
import com.obroto.module.me.view.fragment.MyBillFragment
import dialog.LoadingDialog

@Route(path = "/me/module/MyBillActivity")
class MyBillActivity : BindingActivity<ActivityMyBillBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Filled from a string array resource in setupTabs; the title at each index labels the
     * fragment at the same index.
     */
    private lateinit var tabTitles: Array<String>

    private var presenter: LoadingDialog? = null
    /**
     * Cleared in setupTabs before the five fragments are added, so a repeated setup replaces the
     * list rather than appending to it.
     */
    private val fragments = ArrayList<Fragment>()
    private var tabAdapter: TabPagerAdapter? = null


    override fun inflateBinding(inflater: LayoutInflater): ActivityMyBillBinding {
        return ActivityMyBillBinding.inflate(inflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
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


    fun initData() {
        // With no extra the index falls back to 0, the first tab.
        val position = intent.getIntExtra("POSITION_KEY", 0)
        binding.billPager.currentItem = position
    }


    private fun setupTabs() {
        presenter = LoadingDialog(this)
        binding.backIcon.setOnClickListener(this)
        tabTitles = ResourceUtil.getStringArray(com.obroto.lib.common.R.array.my_bill_tab_titles)
        fragments.clear()

        // The order of these calls sets the tab order, not the argument values:
        // startWithPosition(activity, 1) opens the fragment made with 3, and index 4 holds the one
        // made with 9.
        fragments.add(MyBillFragment.newInstance(1))
        fragments.add(MyBillFragment.newInstance(3))
        fragments.add(MyBillFragment.newInstance(2))
        fragments.add(MyBillFragment.newInstance(4))
        fragments.add(MyBillFragment.newInstance(9))

        tabAdapter =
            TabPagerAdapter(supportFragmentManager)
        tabAdapter?.setTitles(tabTitles)
        tabAdapter?.setFragments(fragments)
        binding.billPager.adapter = tabAdapter
        // setupWithViewPager takes tab labels from the adapter, so the titles must be set on it
        // before this call.
        binding.billTabs.setupWithViewPager(binding.billPager)
        binding.billPager.addOnPageChangeListener(this)
        // A limit equal to the page count (5) keeps every page alive once loaded, so switching
        // tabs does not rebuild them.
        binding.billPager.offscreenPageLimit = fragments.size
        binding.billPager.setCanScroll(true)
        initViews()
        initObservers()
    }

    private fun initViews() {
    }

    private fun initObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTabs()
        initData()
    }

    companion object Launcher {
        fun start(activity: Activity) {
            startWithPosition(activity, 0)
        }

        fun startWithPosition(activity: Activity, position: Int?) {
            val intent = Intent(activity, MyBillActivity::class.java)
            intent.putExtra("POSITION_KEY", position)
            activity.startActivity(intent)
        }
    }
}
