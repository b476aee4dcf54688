/*
 * Shows a two-tab driving home screen: each tab is a DrivingTrainingFragment for subject one or
 * subject four, and the app's current subject follows the selected tab. After the view is created,
 * initViews builds the pager and starts the event subscriptions. loadData, tab changes, car-model
 * events and login events then call refreshLoginTip. That method either shows the login prompt, or
 * hides it, shows the stored car model and requests master counts. Results go into the
 * activity-shared DrivingViewModel through updateMasterData, keyed by subject code, car model and
 * a yyMMdd day number.
 */
package com.obroto.module.car.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.StatusBarUtils
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.TabPagerAdapter
import com.obroto.lib.coremodel.bus.CarModelEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.LoginEvent
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.data.enums.CarModel
import com.obroto.lib.coremodel.data.enums.SubjectType
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.DrivingViewModel
import com.obroto.module.car.R as CarR
import com.obroto.module.car.databinding.FragmentDrivingHomeBinding
import com.obroto.module.car.view.activity.DrivingSelectCarModelActivity
import com.obroto.module.car.view.data.carModels
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = "/car/module/DrivingHomeFragment")
class DrivingHomeFragment : BaseFragment<FragmentDrivingHomeBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Koin's sharedViewModel returns the ViewModel scoped to the host activity, so other fragments
     * in that activity read the same master data.
     */
    private val viewModel: DrivingViewModel by sharedViewModel()
    lateinit var tabTitles: Array<String>
    var pagerAdapter: TabPagerAdapter? = null
    var fragments = ArrayList<Fragment>()

    override fun inflateBinding(inflater: LayoutInflater): FragmentDrivingHomeBinding {
        return FragmentDrivingHomeBinding.inflate(inflater)
    }

    private fun initViews() {
        try {
            // If reading the status bar height fails, the exception is only printed and the root
            // keeps its existing top padding.
            val height = StatusBarUtils.getStatusBarHeight(requireContext())
            binding.mDrivingRoot.setPadding(0, height, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.mLlChange.setOnClickListener(this)
        binding.mLlChangeCar.setOnClickListener(this)
        binding.mLlLoginTip.setOnClickListener(this)

        tabTitles = ResourceUtil.getStringArray(R.array.exam_type_titles)
        val subjectOne = SubjectType.ONE
        val fragment1 = DrivingTrainingFragment.newInstance(subjectOne.code)
        val fragment2 = DrivingTrainingFragment.newInstance(SubjectType.FOUR.code)
        // The fragment instance and this list can outlive a destroyed view, so clearing first
        // keeps a recreated view from holding four pages instead of two.
        fragments.clear()
        fragments.add(fragment1)
        fragments.add(fragment2)

        pagerAdapter = TabPagerAdapter(childFragmentManager).apply {
            setTitles(tabTitles)
        }
        pagerAdapter?.setFragments(fragments)

        binding.mVpBill.adapter = pagerAdapter
        binding.mTlBill.setupWithViewPager(binding.mVpBill)

        binding.mVpBill.addOnPageChangeListener(this)
        // With two pages the limit is 2, so both training fragments stay alive while the user
        // switches tabs.
        binding.mVpBill.offscreenPageLimit = fragments.size
        binding.mVpBill.setCanScroll(true)
        // select the tab of the current subject
        val subject = App.getInstance().currentSubject()
        // Every subject other than ONE maps to tab 1; for example, a current subject of FOUR
        // selects the second tab.
        val pos = if (subject == subjectOne) 0 else 1
        setCurrentTab(pos, false)

        subscribeEvents()
    }

    private fun setCurrentTab(position: Int, smooth: Boolean) {
        // Positions outside the fragment list are ignored instead of being passed to the
        // ViewPager.
        if (position >= 0 && position < fragments.size) {
            binding.mVpBill.setCurrentItem(position, smooth)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun sendRequestData(type: String) {
        // Each emission of the flow is handled. Loading does nothing, and Error or Failure only
        // shows a toast, so the stored master data is not changed on failure.
        lifecycleScope.launch {
            viewModel.getMaster(App.getInstance().currentSubject().code, type).collect { result ->
                when (result) {
                    is HttpResult2.Success -> {
                        // Missing total or chapterTotal values are stored as 0. The day key is the
                        // six-digit yyMMdd string parsed as an Int, so later days within a century
                        // compare as larger numbers.
                        viewModel.updateMasterData(
                            App.getInstance().currentSubject().code,
                            type,
                            TimeUtil.format("yyMMdd").toInt(),
                            result.data?.data?.total?:0,
                            result.data?.data?.chapterTotal?:0,
                        )
                    }
                    is HttpResult2.Error -> {
                        ToastUtil.show(result.message)
                    }
                    is HttpResult2.Failure -> ToastUtil.show(result.error)
                    is HttpResult2.Loading -> {}
                }
            }
        }
    }

    private fun subscribeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // As a sticky subscription, it also receives a TimestampEvent posted before this view
            // subscribed. It then rewrites master data for the stored car model with the
            // three-argument overload, which passes no counts.
            EventBus.observeStickyEvent(viewLifecycleOwner.lifecycleScope, TimestampEvent::class.java) {
                val model = AppSettings.getCarModel()
                viewModel.updateMasterData(
                    App.getInstance().currentSubject().code,
                    model,
                    TimeUtil.format("yyMMdd").toInt(),
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.observeEvent(viewLifecycleOwner.lifecycleScope, CarModelEvent::class.java) { e ->
                AppSettings.setCarModel(CarModel.fromCode(e.code))
                refreshLoginTip()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.observeEvent(viewLifecycleOwner.lifecycleScope, LoginEvent::class.java) { refreshLoginTip() }
        }
    }

    private fun refreshLoginTip() {
        if (App.getInstance().isLoggedIn()) {
            ViewVisibilityUtils.hide(binding.mLlLoginTip)
            val model = AppSettings.getCarModel()
            // A stored value that CarModel.fromValue does not recognise gives null, so the display
            // falls back to position 0, the first entry of carModels.
            val carModel:CarModel? = CarModel.fromValue(model)
            val position=carModel?.ordinal?:0
            sendRequestData(model)
            showCarModel(position)
        } else {
            ViewVisibilityUtils.show(binding.mLlLoginTip)
        }
    }

    private fun showCarModel(carModel: Int) {
        // The enum ordinal is used as an index, so carModels must list its entries in CarModel
        // declaration order.
        val item = carModels[carModel]
        binding.mIvModelImg.setImageResource(item.img)
        binding.mTvModelText.text = "当前题库（${item.title}）"
    }

    override fun loadData() {
        refreshLoginTip()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CarR.id.mLlChange -> {

            }

            CarR.id.mLlChangeCar -> {
                if (App.getInstance().isLoggedIn()) {
                    DrivingSelectCarModelActivity.start(requireActivity())
                } else {
                    showLoginTip()
                }
            }

            CarR.id.mLlLoginTip -> {
                LoginNavigator.navigateToLogin(requireActivity())
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageSelected(position: Int) {
        // The page index is converted to a subject, so tab order must match what
        // SubjectType.formValue expects. The refresh that follows requests data for the new
        // subject, because sendRequestData reads currentSubject when it runs.
        App.getInstance().setCurrentSubject(SubjectType.formValue(position))
        refreshLoginTip()
    }

    override fun requiresLogin(): Boolean = false
}
