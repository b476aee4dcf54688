/*
 * Handles a device code that arrives by intent. The code is taken from the "ID_KEY" extra, or else
 * from the "q" query parameter of the intent's URI, and is either handed to the login screen or,
 * when logged in, used to look the device up. The lookup is two chained requests on DeviceVM: the
 * qrCode observer stores the device id in the app's device cache and asks for deviceDetail, and
 * that observer saves the details and opens the screen matching the device type. Master data is
 * fetched alongside and stored only on success. Blank codes, invalid codes and failed requests all
 * end in gotoLoginOrFinish.
 */
package com.obroto.module.device.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.MasterData
import com.obroto.lib.coremodel.data.bean.QRCodeData
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.lib.coremodel.data.enums.GatewayType
import com.obroto.lib.coremodel.data.enums.QRCodeType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.obroto.module.device.databinding.ActivityNfcBinding
import factory.ViewModelFactories
import dialog.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obroto.lib.common.util.MasterStore

@Route(path = "/device/module/NfcActivity")
class NfcActivity :
    BindingActivity<ActivityNfcBinding>() {

    /**
     * Rebuilt by initialize on every parse; no code in this class shows or dismisses it.
     */
    private lateinit var nfcHelper: LoadingDialog

    /**
     * Both observers use this: its qrCode result triggers the deviceDetail request, and that
     * result drives navigation.
     */
    private val deviceVm: DeviceVM by viewModels { ViewModelFactories.provideDeviceVmFactory(this) }

    /**
     * Code of the current intent; it is reset to null at each parse, so a code from an earlier
     * intent cannot carry into a new one.
     */
    private var qrCode: String? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // ViewModel观察者: once per screen, so a later scan (onNewIntent) adds none
        observeViewModels()
        parseQrCodeFromIntent()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new scan's intent is the one parseQrCodeFromIntent reads.
        setIntent(intent)
        parseQrCodeFromIntent()
    }

    /**
     * Clears any stored scan result first, so only returnQrCodeResult can leave a code behind. The
     * extra wins over the URI, but a blank extra such as " " falls through to the URI's q.
     */
    private fun parseQrCodeFromIntent() {
        App.instance
            .scanResult = ""

        initialize()

        qrCode = null

        val targetId: String? = intent.getStringExtra("ID_KEY")
        if (targetId != null && targetId.isNotBlank()) {
            qrCode = targetId
        } else {
            // 获取外部跳转方式跳转过来的二维码数据
            val uri = intent.getData()
            if (uri != null) {
                qrCode = uri.getQueryParameter("q")
            }
        }

        LogUtil.log(TAG, "qrCode = $qrCode")

        if (qrCode.isNullOrBlank()) {
            gotoLoginOrFinish()
        } else {
            // Logged in: both requests start at once, and queryDevice answers through the qrCode
            // observer. Not logged in: the code is kept for the login screen.
            if (App.instance.isLoggedIn()) {
                requestMaster()
                // qrCode is non-blank here; the elvis only satisfies the nullable type of the
                // mutable field, which Kotlin cannot smart-cast.
                queryDevice(qrCode ?: "")
            } else {
                returnQrCodeResult()
            }
        }
    }

    /**
     * Shared exit for blank codes and failed requests. A logged-in user is sent to the main screen
     * and the session is reset; otherwise the code, possibly empty, goes to login and this screen
     * finishes.
     */
    private fun gotoLoginOrFinish() {
        if (App.instance.isLoggedIn()) {
            LoginNavigator.toMain(this@NfcActivity)
            App.instance.resetSession()
        } else {
            returnQrCodeResult()
        }
    }

    /**
     * Only water meter, shower and purifier types pass the enterprise setting, where nfcUseOpen 1
     * means true. For example, a purifier with nfcUseOpen 0 gets false, and so does every other
     * type.
     */
    private fun navigateToCommonDetail() {
        // 水表、淋浴、净水器类设备按企业设置决定是否开启 NFC 使用
        if (App.instance.deviceCache()
                .deviceInfo?.bm?.dtype == DeviceType.WATER_METER.type ||
            App.instance.deviceCache()
                .deviceInfo?.bm?.dtype == DeviceType.WATER_SHOWER.type ||
            App.instance.deviceCache()
                .deviceInfo?.bm?.dtype == DeviceType.WATER_PURIFIER.type
        ) {
            val isOpenFlag: Boolean = App.instance
                .deviceCache().deviceInfo?.ep?.setting?.nfcUseOpen == 1
            DeviceCommonDetailActivity.Companion.start(
                this,
                App.instance.deviceCache().deviceId, -1, isOpenFlag, true,
            )
        } else {
            DeviceCommonDetailActivity.Companion.start(
                this,
                App.instance.deviceCache().deviceId, -1, false, true,
            )
        }
    }

    /**
     * 初始化
     */
    private fun initialize() {
        nfcHelper = LoadingDialog(this@NfcActivity)

        setupEmpty()
    }

    private fun setupEmpty() {
    }

    /**
     * 保存二维码并跳转
     */
    private fun returnQrCodeResult() {
        // The code outlives this activity in App.instance.scanResult so the login screen can pick
        // it up; a null code is stored as an empty string.
        val app = App.instance
        app.scanResult = qrCode ?: ""
        LoginNavigator.toLogin(this)
        finish()
    }

    /**
     * Reads the device info that the deviceDetail observer has just saved. The checks run in
     * order, so an access-control device never reaches the btype test. For example, a time clock
     * opens the time-clock screen, a device of another type with btype 2 opens the lease screen,
     * and anything else falls to navigateToCommonDetail.
     */
    private fun navigateToDeviceDetail() {
        if (App.instance.deviceCache().deviceInfo == null) {
            DeviceEmptyDetailActivity.Companion.start(this)
        } else {
            if (App.instance.deviceCache()
                    .deviceInfo?.bm?.dtype == DeviceType.ACCESS_CONTROL.type
            ) {
                // Door locks split by gateway: BEI_XIANG has its own screen, and every other
                // gateway uses the platform screen.
                if (App.instance.deviceCache().deviceInfo?.gtype == GatewayType.BEI_XIANG.type) {
                    DeviceBeiXiangDoorLockDetailActivity.Companion.start(this, true)
                } else {
                    DevicePlatformDoorLockDetailActivity.Companion.start(this, true)
                }
            } else if (App.instance.deviceCache()
                    .deviceInfo?.bm?.dtype == DeviceType.TIME_CLOCK.type
            ) {
                LoginNavigator.toTimeClock(this, true, false)
            } else if (App.instance.deviceCache().deviceInfo?.btype == 2) {
                DeviceLeaseDetailActivity.Companion.start(this)
            } else {
                navigateToCommonDetail()
            }
        }

        // Runs after every branch, including the empty-detail screen, once the next screen has
        // been started.
        App.instance.resetSession()
    }

    /**
     * 请求设备详情
     */
    private fun requestDeviceInfo() {
        // Uses the device id that the qrCode observer wrote into the device cache.
        deviceVm.deviceDetail(App.instance.deviceCache().deviceId, 6)
    }

    /**
     * 根据二维码获取设备信息
     */
    private fun queryDevice(deviceId: String) {
        deviceVm.queryDeviceTypeById(deviceId)
    }

    /**
     * 过渡动画
     */
    override fun startActivity(intent: Intent?) {
        // Applies to each startActivity call made on this activity, replacing the default
        // transition with the empty animation for both enter and exit.
        super.startActivity(intent)

        overridePendingTransition(R.anim.anim_activity_empty, R.anim.anim_activity_empty)
    }

    /**
     * ViewModel观察者
     */
    private fun observeViewModels() {
        // 获取二维码指向的设备
        deviceVm.qrCode.observe(
            this,
            Observer { result ->
                if (result is HttpResult.Success) { // 拿到设备信息
                    // Session state is reset before the new device id is written into the device
                    // cache.
                    App.instance
                        .resetSession()
                    val baseReq: BaseReq<QRCodeData> = result.value
                    val deviceType: Int? = baseReq.data?.qr?.type
                    App.instance
                        .deviceCache().deviceId = baseReq.data?.dev?.id
                    // Only device and door-lock codes go on to the detail request. Any other type
                    // counts as invalid, and so does a response without qr data, where the type is
                    // null.
                    val validQrCode = deviceType == QRCodeType.DEVICE.type ||
                        deviceType == QRCodeType.DOOR_LOCK.type
                    if (validQrCode) {
                        requestDeviceInfo() // 去请求设备详情
                    } else {
                        ToastUtil.show("无效的二维码")
                        gotoLoginOrFinish()
                    }
                } else if (result is HttpResult.Error) {
                    // A -99 error while a login is pending is ignored, so no toast or navigation
                    // competes with that login. Every other error, including -99 with no login
                    // pending, shows the message and leaves.
                    if (result.code == -99) {
                        if (App.instance.isLoginPending()) {
                            return@Observer
                        }
                        ToastUtil.show(result.message)
                        gotoLoginOrFinish()
                    } else {
                        ToastUtil.show(result.message)
                        gotoLoginOrFinish()
                    }
                }
            },
        )
        // Bound to this screen, as the qrCode observer above: a result that comes while another
        // screen is on top is delivered on return, and a screen rebuilt by a rotation leaves none.
        deviceVm.deviceDetail.observe(
            this,
            Observer { netResult ->
                if (netResult is HttpResult.Success) { // 拿到设备详情
                    // The details are saved first; navigateToDeviceDetail then picks its screen
                    // from App.instance.deviceCache().
                    SystemUtil.saveDeviceInfo(netResult)
                    navigateToDeviceDetail()
                } else if (netResult is HttpResult.Error) {
                    // Same -99 handling as in the qrCode observer.
                    if (netResult.code == -99) {
                        if (App.instance.isLoginPending()) {
                            return@Observer
                        }
                        ToastUtil.show(netResult.message)
                        gotoLoginOrFinish()
                    } else {
                        ToastUtil.show(netResult.message)
                        gotoLoginOrFinish()
                    }
                }
            },
        )
    }

    /**
     * Resolved by Koin, unlike deviceVm, which comes from a ViewModelFactories factory.
     */
    private val mainViewModel: MainViewModel by viewModel()

    // 获取主数据
    private fun requestMaster() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed. Only
        // Success has an effect; Loading, Error and Failure are ignored.
        lifecycleScope.launch {
            mainViewModel.master()
                .collect { status ->
                    when (status) {
                        is HttpResult2.Loading -> {
                        }

                        is HttpResult2.Success -> {
                            // The generic cast is unchecked because of type erasure. A null value
                            // passes null data to MasterStore.save.
                            val baseReq = status.value as BaseReq<MasterData>?
                            MasterStore.save(baseReq?.data)
                        }

                        is HttpResult2.Error -> {
                        }

                        is HttpResult2.Failure -> {
                        }
                    }
                }
        }
    }

    /**
     * Supplies the ActivityNfcBinding that BindingActivity uses for this screen.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityNfcBinding {
        return ActivityNfcBinding.inflate(inflater)
    }
}
