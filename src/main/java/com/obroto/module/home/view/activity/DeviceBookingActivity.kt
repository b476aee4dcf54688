/*
 * Hosts a booking screen: on creation it sets up the back button and a loading dialog, places one
 * DeviceBookingFragment for the shower service type in the container, and then starts location
 * updates or asks for location permission. When the inherited location flow reports a location, it
 * posts a refresh event on the event bus so listeners can reload with the new position.
 */
package com.obroto.module.home.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BasePermissionsActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.BusinessRefreshEvent
import com.obroto.lib.coremodel.data.enums.WaterServiceType
import com.obroto.module.home.R
import com.obroto.module.home.databinding.ActivityDeviceBookingBinding
import com.obroto.module.home.view.fragment.DeviceBookingFragment
import dialog.LoadingDialog

/**
 * Path under which ARouter can open this screen; start() opens it with an explicit intent instead.
 */
@Route(path = "/home/module/DeviceBookingActivity")
class DeviceBookingActivity : BasePermissionsActivity<ActivityDeviceBookingBinding>(),
    View.OnClickListener {

    /**
     * Loading dialog created in initViews; it must not be read before onCreate has run that step.
     */
    private lateinit var presenter: LoadingDialog

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeviceBookingActivity::class.java))
        }
    }

    /**
     * initViews runs before initData so the dialog and click listener exist before the fragment
     * and the location flow start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeviceBookingBinding {
        return ActivityDeviceBookingBinding.inflate(inflater)
    }

    private fun initViews() {
        presenter = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        initObservers()
        initListeners()
    }

    private fun initData() {
        // Skips all setup once the activity is closing or its state is saved, since a fragment
        // transaction at that point could be lost.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
        // After a recreation the container already holds the restored fragment, so a new one is
        // added only when it is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            val fragment = DeviceBookingFragment.newInstance(WaterServiceType.SHOWER.value)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
        // Both branches use inherited permission helpers; a cancelled request ends in
        // onLocationPermissionCancelled, which does nothing here.
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            showLocationRequestDialog()
        }
    }

    private fun initListeners() {}

    private fun initObservers() {}

    override fun onLocationReady() {
        // The event is stamped with the current time in milliseconds.
        if (isFinishing || isDestroyed) return
        // Once location is available the fragment reloads the shops near it.
        EventBus.post(lifecycleScope, BusinessRefreshEvent(System.currentTimeMillis()))
    }

    override fun onLocationPermissionCancelled() {}

}
