/*
 * Resolves which device detail screen to open for one device. onCreate copies the position and id
 * extras into the app's shared device cache, shows a loading dialog and requests the detail for
 * that id. The observer on the view model's deviceDetail result dismisses the dialog. On success
 * it saves the result and routes by the cached deviceInfo; on error it toasts the message. Both
 * cases finish this activity, so it does not stay under the opened page.
 */
package com.obroto.module.device.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.GatewayType
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.module.device.databinding.ActivityNavDeviceBinding
import factory.ViewModelFactories
import dialog.LoadingDialog

/**
 * 加载设备详情后，按设备类型和网关类型跳转到对应的设备详情页
 */
@Route(path = "/device/module/NavDeviceActivity")
class NavDeviceActivity : BindingActivity<ActivityNavDeviceBinding>() {
    private val deviceVM: DeviceVM by viewModels { ViewModelFactories.provideFactory(this) }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Read once from the intent and forwarded only to the two door-lock detail pages.
     */
    private var isDataFromIntent: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityNavDeviceBinding {
        return ActivityNavDeviceBinding.inflate(inflater)
    }

    /**
     * initViews must run before initData, because it creates the loading dialog that
     * requestDeviceData shows and registers the observer before the request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    fun initViews() {
        loadingDialog = LoadingDialog(this)
        observeDeviceResult()
        initListeners()
    }

    fun observeDeviceResult() {
        deviceVM.apply {
            deviceDetail.observe(this@NavDeviceActivity) {
                loadingDialog?.dismiss()
                when (it) {
                    is HttpResult.Success -> {
                        // The result is saved before openDeviceDetail, which reads deviceInfo from
                        // the cache rather than from this result.
                        SystemUtil.saveDeviceResult(it)
                        openDeviceDetail()
                        finish()
                    }
                    is HttpResult.Error -> {
                        ToastUtil.showToast(it.message)
                        finish()
                    }
                }
            }
        }
    }

    fun initData() {
        val app = App
        // Starts a fresh use before the new request, whose answer replaces an earlier device's detail.
        app.instance().resetSession()
        // Missing extras leave the position at -1 and the id at null, and both are passed on
        // unchanged to the cache and the request.
        app.instance().deviceCache().currentSubIndex = intent.getIntExtra("POSITION_KEY", -1)
        app.instance().deviceCache().deviceId = intent.getStringExtra("ID_KEY")
        // Defaults to false when the extra is absent.
        isDataFromIntent = intent.getBooleanExtra("INTENT_DATA_KEY", false)
        requestDeviceData()
    }

    fun openDeviceDetail() {
        // A null deviceInfo opens the empty page. Access-control devices choose a door-lock page
        // by gateway type, and time clocks open attendance. Any other type with a btype of 2 opens
        // the lease page; otherwise the common page gets the cached id and position.
        when (App.instance().deviceCache().deviceInfo) {
            null -> DeviceEmptyDetailActivity.start(this)
            else -> {
                when (App.instance().deviceCache().deviceInfo?.bm?.dtype) {
                    DeviceType.ACCESS_CONTROL.type -> {
                        if (App.instance().deviceCache().deviceInfo?.gtype == GatewayType.BEI_XIANG.type) {
                            DeviceBeiXiangDoorLockDetailActivity.start(this, isDataFromIntent)
                        } else {
                            DevicePlatformDoorLockDetailActivity.start(this, isDataFromIntent)
                        }
                    }
                    DeviceType.TIME_CLOCK.type -> {
                        // Time-clock devices open the attendance page from the cached device.
                        LoginNavigator.toTimeClock(this, false, false)
                    }
                    else -> {
                        if (App.instance().deviceCache().deviceInfo?.btype == 2) {
                            DeviceLeaseDetailActivity.start(this)
                        } else {
                            DeviceCommonDetailActivity.start(
                                this,
                                App.instance().deviceCache().deviceId,
                                App.instance().deviceCache().currentSubIndex
                            )
                        }
                    }
                }
            }
        }
    }

    fun initListeners() {
    }

    /**
     * The dialog stays visible until the observer handles a Success or Error result, and the 6 is
     * passed through as given.
     */
    fun requestDeviceData() {
        loadingDialog?.show()
        deviceVM.deviceDetail(App.instance().deviceCache().deviceId, 6)

    }
}
