/*
 * Shows the stores near the user and lets them pick one, as a step before the cleaning or clothes
 * pickup screens. onCreate sets up the views and the ViewModel observer, then either starts
 * location updates or asks for location permission. Once location is ready, initData requests the
 * nearby list from businessVM, and handleResult fills the main list. The history list shows the
 * last chosen store from AppSettings. Tapping an open store saves it, posts a sticky
 * StoreSelectedEvent, opens the screen named by the jump target and closes this one.
 */
package com.obroto.module.cleaning.view.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BasePermissionsActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.StoreSelectedEvent
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.JumpType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.vm.BusinessVM
import com.obroto.module.cleaning.R
import com.obroto.module.cleaning.databinding.ActivityNearbyStoresBinding
import com.obroto.module.cleaning.view.activity.CleaningActivity
import com.obroto.module.cleaning.view.activity.clothes.ClothesPickupActivity
import com.obroto.module.cleaning.view.adapter.NearStoresAdapter
import json.JsonUtil
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * ARouter path string; other modules can open this screen through this route.
 */
@Route(path = "/cleaning/module/NearbyStoresActivity")
class NearbyStoresActivity :BasePermissionsActivity<ActivityNearbyStoresBinding>(),
    View.OnClickListener {

    // Adapters for list views
    private var storeAdapter: NearStoresAdapter? = null
    /**
     * Backs the history list (mRvHistory), which holds at most the one cached store set in
     * loadCachedData.
     */
    private var searchAdapter: NearStoresAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until initData runs, so onClick falls back to reading the intent extra.
     */
    private var jumpTarget: String? = null

    // ViewModel
    private val businessVM by viewModels<BusinessVM>{ ViewModelFactories.provideBusinessVMFactory(this) }


    companion object {

        /**
         * Start NearbyStoresActivity from the given activity with optional coordinates.
         */
        fun start(activity: Activity, jumpType: String, latitude: Double? = null, longitude: Double? = null) {
            // A null latitude or longitude is stored as a null extra, which getDoubleExtra in
            // initData reads back as 0.0.
            val intent = Intent(activity, NearbyStoresActivity::class.java)
                .putExtra("INTENT_DATA_KEY", jumpType)
                .putExtra("LATITUDE_KEY", latitude)
                .putExtra("LONGITUDE_KEY", longitude)
            activity.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        setSuperInitFlag(true)

        super.onCreate(savedInstanceState)



        // Runs before the location branch so the dialog, both adapters and the observer exist
        // before onLocationReady can call initData.
        initViews()

        if (hasLocationPermission()) {

            startLocationUpdates()

        } else {

            // If the user cancels this request, onLocationPermissionCancelled closes the screen.
            showLocationRequestDialog()
        }
    }

    /**
     * Location can arrive after the user has left, so a finishing or destroyed activity skips
     * loading.
     */
    override fun onLocationReady() {
        // Load the data once the location is available
        if (!isFinishing && !isDestroyed) {
            // Hidden before the request; showData later receives this view together with the list.
            ViewVisibilityUtils.hide(binding.mTvNoData)

            initData()
        }
    }



    override fun inflateBinding(inflater: LayoutInflater): ActivityNearbyStoresBinding {
        return ActivityNearbyStoresBinding.inflate(inflater)
    }

    /**
     * Initialize UI views and listeners.
     */
     fun initViews() {
        // Initialize loading dialog first
        loadingDialog = LoadingDialog(this)

        // Initialize store adapter with click listener
        storeAdapter = NearStoresAdapter(this) { parent, view, position, id ->
            onStoreItemClick(parent, view, position, id)
        }
        binding.mRvNearby.apply {
            setHasFixedSize(true)
            setHasMore(false)
            setAdapter(storeAdapter)
        }

        // Initialize search adapter with click listener
        searchAdapter = NearStoresAdapter(this) { parent, view, position, id ->
            onSearchItemClick(parent, view, position, id)
        }
        binding.mRvHistory.apply {
            setHasFixedSize(true)
            setHasMore(false)
            setAdapter(searchAdapter)
        }

        // Set click listeners
        binding.mIvBack.setOnClickListener(this)
        binding.mVSearch.setOnClickListener(this)

        // Observe ViewModel
        observeViewModel()

        // Additional listeners
        initListeners()
    }

    /**
     * Initialize required data and start processes.
     */
    private  fun initData() {

        // Dismissed in handleResult for every result type.
        loadingDialog?.show()

        // Get jump target and load cached data
        jumpTarget = intent.getStringExtra("INTENT_DATA_KEY")
        // Depends on searchAdapter, which initViews has already created.
        loadCachedData()


        // Get location from intent or current location
        val latitude = intent.getDoubleExtra("LATITUDE_KEY", 0.0)
        val longitude = intent.getDoubleExtra("LONGITUDE_KEY", 0.0)

        // 0.0 means "not supplied", and both values must be nonzero. For example, start(activity,
        // type) with no coordinates reads 0.0 and 0.0, so the inherited location fields are kept.
        if (latitude != 0.0 && longitude != 0.0) {
            this.latitude = latitude
            this.longitude = longitude
        }

        // Load nearby businesses
        val (utm_lat, utm_lon) = CoordinateConverter.convert(this.latitude, this.longitude)
        // The converted pair is sent as strings, and the answer arrives through the
        // nearEnterprises observer.
        businessVM.getBusinessNearList(
            lat = utm_lat.toString(),
            lng = utm_lon.toString()
        )
    }

    /**
     * Reserved for additional listeners; currently none.
     */
    private fun initListeners() {

    }

    /**
     * Observe ViewModel data changes.
     */
    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle, and each emitted result goes to
        // handleResult.
        businessVM.nearEnterprises.observe(this) { result ->
            handleResult(result)
        }
    }

    /**
     * Handle API results from ViewModel.
     */
    private fun handleResult(result: HttpResult<*>) {
        // Dismissed before the branch so success, error and any other result all close the dialog.
        loadingDialog?.dismiss()

        when (result) {
            is HttpResult.Success<*> -> {
                // Update UI with successful result
                storeAdapter.apply {
                    // The cast is unchecked. Null data becomes an empty list, and both the no-data
                    // text and the list are passed so the adapter can switch between them.
                    this?.showData((result.value as BaseReq<List<EnterpriseNearInfo>>).data ?: emptyList(), binding.mTvNoData, binding.mRvNearby)
                }
            }
            is HttpResult.Error -> {
                // Show error messages
                ToastUtil.show(result.message)
            }
            else -> {
                // Handle other result types if necessary
            }
        }
    }

    /**
     * Handle click events on UI elements.
     */
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        when (id) {
            R.id.mIvBack -> finish()

            R.id.mVSearch -> {

                // Before location is ready jumpTarget is still null, so the raw intent extra is
                // passed instead.
                StoreSearchActivity.start(this,jumpTarget ?: intent.getStringExtra("INTENT_DATA_KEY"))
            }

        }
    }

    /**
     * Handle store item click events.
     */
    private fun onStoreItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The !! relies on storeAdapter having been created in initViews.
        val item:EnterpriseNearInfo = storeAdapter!!.getItem(position) as EnterpriseNearInfo
        openStore(item)

    }

    /**
     * Handle search item click events.
     */
    private fun onSearchItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

        val item:EnterpriseNearInfo = searchAdapter!!.getItem(position) as EnterpriseNearInfo
        openStore(item)
    }

    /**
     * Select the store and open the screen given by the jump target.
     */
    private fun openStore(item: EnterpriseNearInfo) {
        // Only a store with status 1 can be chosen; for any other status the click does nothing.
        if (item.status == 1) {


            // This JSON is what loadCachedData reads on the next visit to fill the history list.
            AppSettings.setSelectedStore(JsonUtil.toJson(item))
            // Posted as sticky with the current time, so subscribers that register later still
            // receive the latest selection.
            EventBus.postSticky(lifecycleScope, StoreSelectedEvent(System.currentTimeMillis()))

            // A null or unrecognised jumpTarget takes the final branch and also opens
            // CleaningActivity.
            if(jumpTarget == JumpType.CLEANING_ACTIVITY.value){

                CleaningActivity.start(this)

            }else if(jumpTarget == JumpType.CLOTHES_PICKUP_ACTIVITY.value){

                ClothesPickupActivity.start(this)

            }else{
                CleaningActivity.start(this)

            }


            // Closes the picker so going back from the opened screen does not return here.
            finish()
        }
    }

    /**
     * Load cached data and display in the search adapter.
     */
    private fun loadCachedData() {
        val cache = AppSettings.getSelectedStore()

        // TextUtils.isEmpty treats null and "" alike, so a missing cache skips the history
        // section.
        if (!TextUtils.isEmpty(cache)) {
            val item = JsonUtil.fromJson(cache, EnterpriseNearInfo::class.java)
            // The one cached store is wrapped in a single-item list.
            searchAdapter?.setData(listOf(item!!))
            binding.mHistoryTitle.visibility = View.VISIBLE
            binding.mClHistory.visibility = View.VISIBLE
        }
    }



    override fun onDestroy() {
        location2?.endUpdates()
        super.onDestroy()
    }

    /**
     * Without permission no location can be read, so the screen closes.
     */
    override fun onLocationPermissionCancelled() {
        finish()
    }

    private var location2: im.delight.android.location.SimpleLocation? = null



}
