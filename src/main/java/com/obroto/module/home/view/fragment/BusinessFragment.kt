/*
 * Shows a list of businesses for a given business id near a given location. newInstance packs the
 * id and coordinates into the arguments, and onViewCreated reads them back before building the
 * list and dialogs. It then subscribes to BusinessVM.enterprises and issues the first request.
 * Each request converts the coordinates and asks the view model for the list. The LiveData result
 * clears the loading indicators and either fills the adapter or shows a toast. Tapping a row opens
 * the booking detail screen with that business and the same id and coordinates.
 */
package com.obroto.module.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.module.home.databinding.FragmentBusinessBinding
import com.obroto.module.home.view.activity.business.DeviceBookingDetailActivity
import com.obroto.module.home.view.adapter.BusinessAdapter
import factory.ViewModelFactories
import dialog.ConfirmDialog
import dialog.LoadingDialog

class BusinessFragment : BaseFragment<FragmentBusinessBinding>(),
    View.OnClickListener,
    AdapterView.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The bundle keys here must match the ones read in onViewCreated, because that is the only
         * place the values come back from.
         */
        fun newInstance(businessId: Int, latitude: Double, longitude: Double): BusinessFragment {
            val fragment = BusinessFragment()
            val bundle = Bundle()
            bundle.putInt("ID_KEY", businessId)
            bundle.putDouble("LATITUDE_KEY", latitude)
            bundle.putDouble("LONGITUDE_KEY", longitude)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun requiresLogin(): Boolean = false

    private var loadingDialog: LoadingDialog? = null
    private var tipDialog: ConfirmDialog? = null

    private lateinit var adapter: BusinessAdapter
    private var businessId = 0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun inflateBinding(inflater: LayoutInflater): FragmentBusinessBinding {
        return FragmentBusinessBinding.inflate(inflater)
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireContext())
        tipDialog = ConfirmDialog(requireContext())

        // 初始化 Adapter
        adapter = BusinessAdapter(requireContext(), this)

        // More-loading is turned off, so refreshData's single request is the only source of rows.
        requireBinding().businessList.apply {
            setHasMore(false)
            setHasFixedSize(true)
            setAdapter(this@BusinessFragment.adapter)
        }
        requireBinding().refreshLayout.setOnRefreshListener(this)
    }

    private val businessVM by viewModels<BusinessVM> { ViewModelFactories.provideFactory(this) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key still reads as 0 or 0.0, because Bundle getters return defaults; the elvis
        // only covers a null arguments bundle.
        businessId = arguments?.getInt("ID_KEY") ?: 0
        latitude = arguments?.getDouble("LATITUDE_KEY") ?: 0.0
        longitude = arguments?.getDouble("LONGITUDE_KEY") ?: 0.0

        LogUtil.log(TAG, "经纬度信息：latitude = $latitude,longitude = $longitude")

        // Views must exist before observeData and refreshData, because both touch the dialogs,
        // adapter and refresh layout.
        initViews()
        initListeners()
        observeData()
        refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        requestData()
    }

    /**
     * Both the dialog and the pull-to-refresh spinner are shown; onBusinessResult hides both when
     * any result arrives.
     */
    private fun requestData() {
        loadingDialog?.show()
        requireBinding().refreshLayout.setRefreshing(true)
        // The converted pair is sent as strings, not the raw coordinates, and the raw values are
        // kept for the detail screen.
        val (triLat, triLng) = CoordinateConverter.convert(latitude, longitude)
        businessVM.getBusinessList(triLat.toString(), triLng.toString(), businessId, false)
    }

    private fun initListeners() {

    }

    private fun observeData() {
        // 监听数据
        businessVM.enterprises.observe(viewLifecycleOwner) { apiState ->
            onBusinessResult(apiState)
        }
    }

    private fun onBusinessResult(apiState: HttpResult<*>) {
        loadingDialog?.dismiss()
        // Indicators are cleared for every result state, including ones that fall into the empty
        // else branch.
        requireBinding().refreshLayout.isRefreshing = false
        when (apiState) {
            is HttpResult.Success -> {
                // The cast assumes a Success value is a BaseReq whose data is a list of
                // EnterpriseInfo or null; a null list is passed to the adapter unchanged.
                @Suppress("UNCHECKED_CAST")
                val data = (apiState.value as BaseReq<*>).data as List<EnterpriseInfo>?
                adapter.refreshData(data, requireBinding().noDataText, requireBinding().businessList)
            }

            is HttpResult.Error -> {
                ToastUtil.show(apiState.message)
            }

            else -> {

            }
        }

    }

    override fun loadData() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // adapter is lateinit, so a click that arrives before initViews returns here instead of
        // throwing.
        if (!::adapter.isInitialized) return
        // A position whose item is not an EnterpriseInfo does nothing.
        val itemData = adapter.getItem(position) as? EnterpriseInfo ?: return
        DeviceBookingDetailActivity.start(requireActivity(), itemData, businessId, latitude, longitude)
    }

    override fun onRefresh() {
        refreshData()
    }

}
