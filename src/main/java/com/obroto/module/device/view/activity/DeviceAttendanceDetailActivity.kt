/*
 * Shows one device's attendance page: user and device details, shift times, today's check-in and
 * check-out records, and a round button that sends a location-based check-in. Startup either looks
 * up a device id first and then requests device detail, or binds straight from session data. Every
 * successful device-detail result is saved through SystemUtil and rebinds the whole page through
 * initData. A check-in sets needRefresh, waits for the base class to report a location, then sends
 * the request; CheckInFlowCollector applies the results. The page runs its own clock by moving the
 * session's "now" value forward one second at a time, and onDestroy cancels both the clock job and
 * the reload job.
 */
package com.obroto.module.device.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BasePermissionsActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ClickThrottle
import com.obroto.lib.common.util.CoordinateConverter
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SignUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.DeviceRefreshEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.bean.AttendanceCheckRecord
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.enums.AuthType
import com.obroto.lib.coremodel.data.enums.CheckResult
import com.obroto.lib.coremodel.data.enums.CheckStatus
import com.obroto.lib.coremodel.data.parm.CheckInParam
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vmx.AttendanceViewModel
import com.obroto.module.device.databinding.ActivityAttendanceDetailBinding
import com.obroto.module.device.view.activity.attendance.AttendanceRulesActivity
import com.obroto.module.device.view.activity.attendance.AttendanceStatisticsActivity
import com.obroto.module.device.view.dialog.AuthReminderDialog
import com.obroto.module.device.view.dialog.DeviceNameDialog
import com.obroto.module.device.view.dialog.UserNameDialog
import dialog.LoadingDialog
import factory.ViewModelFactories
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/device/module/DeviceAttendanceDetailActivity")
class DeviceAttendanceDetailActivity : BasePermissionsActivity<ActivityAttendanceDetailBinding>(),
    View.OnClickListener {

    /**
     * Its deviceDetail LiveData is observed in observeDeviceResult; attendanceVM instead returns
     * flows that the two FlowCollector classes consume.
     */
    private val deviceVM: DeviceVM by viewModels { ViewModelFactories.provideDeviceVMFactory(this) }
    private val attendanceVM: AttendanceViewModel by viewModel()
    // 加载对话框
    internal var loadingDialog: LoadingDialog? = null
    // 时间更新任务
    internal var timeUpdateJob: Job? = null
    // UI状态重置任务
    private var resetUiJob: Job? = null
    /**
     * Set from the intent and read by initData to start an automatic check-in; sendCheckInRequest
     * clears it, so later taps are sent with key type "scan".
     */
    private var isNfcCheckIn: Boolean? = false
    /**
     * When true, initViews asks attendanceVM for a device id before anything is bound; otherwise
     * initData runs at once from the session.
     */
    private var hasDeviceIdExtra: Boolean? =
        false // 是否先请求设备id，再请求详情
    /**
     * Set by checkIn and consumed once in onLocationReady, so a location fix that no tap asked for
     * sends no request.
     */
    private var needRefresh: Boolean = false // 定位就绪后是否需要发起签到
    /**
     * birthdate, ctime, the two flags and ctimeDays are filled by checkAccountDates and read and
     * reset by the success branch in CheckInFlowCollector.kt.
     */
    internal var birthdate: String? = null
    internal var ctime: String? = null
    internal var birthdayFlag: Boolean? = false
    internal var ctimeFlag: Boolean? = false
    internal var ctimeDays: Int? = 0

    override fun inflateBinding(inflater: LayoutInflater): ActivityAttendanceDetailBinding {
        return ActivityAttendanceDetailBinding.inflate(inflater)
    }

    @android.annotation.SuppressLint("SetTextI18n")
    private fun initViews() {
        // Created first because initData or the device-id request, both started below, can show it
        // right away.
        loadingDialog = LoadingDialog(this)

        binding.mBackButton.setOnClickListener(this)
        binding.mCheckInLayout.setOnClickListener(this)
        binding.mStatisticsText.setOnClickListener(this)
        binding.mRuleLayout.setOnClickListener(this)
        binding.mPunchCardApplyText.setOnClickListener(this)
        binding.mMoreLayout.setOnClickListener(this)

        // Read before initData runs, because initData checks this flag to start the automatic
        // check-in.
        isNfcCheckIn = this.intent.getBooleanExtra("INTENT_DATA_KEY", false)

        hasDeviceIdExtra = this.intent.getBooleanExtra("ID_KEY", false)
        if (hasDeviceIdExtra == true) {
            sendGetDeviceIdRequest()
        } else {
            initData()
        }

        // Registered on every start path; each device-detail success, including the ones from the
        // delayed reload and refresh events, reruns initData.
        observeDeviceResult()
        subscribeEvent()
    }

    /**
     * Called by DeviceIdFlowCollector. A blank id or an error hides the content and shows the
     * no-data text. A valid id requests device detail, whose result arrives through
     * observeDeviceResult.
     */
    internal suspend fun handleDeviceIdResult(result: HttpResult2<out BaseReq<String>?>?) {
        when (result) {
            is HttpResult2.Loading -> loadingDialog?.show()

            is HttpResult2.Success -> {
                loadingDialog?.dismiss()
                val id = result.data?.data
                if (id.isNullOrBlank()) {
                    ViewVisibilityUtils.setVisibilityGone(binding.mRootViewLayout)
                    ViewVisibilityUtils.setVisibilityVisible(binding.mNoDataText)
                } else {
                    requestDeviceInfo(id)
                }
            }

            is HttpResult2.Error -> {
                loadingDialog?.dismiss()
                ViewVisibilityUtils.setVisibilityGone(binding.mRootViewLayout)
                ViewVisibilityUtils.setVisibilityVisible(binding.mNoDataText)
            }

            else -> {}
        }
    }

    @android.annotation.SuppressLint("SetTextI18n")
    private fun initData() {
        // The session's server time in milliseconds; a missing or unparsable value becomes 0. It
        // is copied to SignUtil before any check-in can be signed.
        val now = App.instance.session.attendance?.now?.toLongOrNull() ?: 0L
        SignUtil.serverTime = now

        // 设置用户信息
        val userInfo = App.instance.userInfo
        ImageUtils.getInstanceLazy()
            .loadImageWithError(
                this,
                binding.mAvatarImage,
                userInfo?.img,
                R.mipmap.ic_avatar_place_holder
            )

        bindUserInfo()

        binding.mDeviceNameText.text = App.instance.session.deviceInfo?.name
        binding.mDeviceAddressText.text = App.instance.session.deviceInfo?.addr?.fullAddress
        binding.mDeviceIdText.text = "" + App.instance.session.deviceInfo?.id

        val deviceServiceName = App.instance.session.deviceInfo?.ep?.abbr
        if (deviceServiceName.isNullOrBlank()) {
            binding.mDeviceServiceNameText.text = ""
            ViewVisibilityUtils.setVisibilityGone(binding.mDeviceServiceNameText)
        } else {
            binding.mDeviceServiceNameText.text = "" + deviceServiceName
            ViewVisibilityUtils.setVisibilityVisible(binding.mDeviceServiceNameText)
        }
        // 设置时间
        val config = App.instance.session.attendance?.config

        // Without an attendance config the status row is hidden and both shift times are blanked.
        if (config == null) {
            ViewVisibilityUtils.setVisibilityGone(binding.mCheckStatusLayout)
            binding.mCheckInText.text = ""
            binding.mCheckOutText.text = ""
        } else {
            ViewVisibilityUtils.setVisibilityVisible(binding.mCheckStatusLayout)
            // schStart is read as an HHmm number: 830 pads to "0830" and shows as "08:30"; the end
            // time below is built the same way.
            val startStr = config.schStart.toString().padStart(4, '0')
            binding.mCheckInText.text =
                "" + startStr.take(2) + ":" + startStr.takeLast(2)
            val endStr = config.schEnd.toString().padStart(4, '0')
            binding.mCheckOutText.text =
                "" + endStr.take(2) + ":" + endStr.takeLast(2)
        }

        // 设置签到状态
        val records = App.instance.session.attendance?.records
        // Initial record state from the session; a null record resets both tips and hides the
        // record list.
        bindAttendanceRecord(records)

        // 设置用户签到结果UI
        updateCheckResultUi(CheckResult.WAITING, null)

        // 开始当前时间更新
        startTimeUpdate()

        // 显示内容，隐藏无数据提示
        ViewVisibilityUtils.setVisibilityVisible(binding.mRootViewLayout)
        ViewVisibilityUtils.setVisibilityGone(binding.mNoDataText)

        // NFC自动签到
        if (isNfcCheckIn == true) {
            // Runs after the page is bound, so the collector's updates land on filled views.
            checkIn()
        }

        checkAccountDates()

    }

    // 检查生日与账号创建时间，签到成功后据此弹出提示
    private fun checkAccountDates() {
        // Without real-name info, neither date flag is set and no dialog follows a check-in.
        val realInfo = App.instance.session.realInfo ?: return

        realInfo.acc?.birthdate?.let {
            val birthdayText = TimeUtil.format(it.toLong(), "")
            val savedBirthdate = AppSettings.birthdate

            // The flag is set only for a valid formatted date that differs from the saved one, so
            // each distinct birthday triggers the dialog once.
            if (TimeUtil.isValidDate(birthdayText ?: "") && savedBirthdate != birthdayText) {
                birthdayFlag = true
                birthdate = birthdayText
            }
        }

        realInfo.acc?.ctime?.let {
            val ctimeText = TimeUtil.format(it.toLong(), "")
            val savedCtime = AppSettings.ctime
            // Only a positive day count, for a creation date not already saved, raises the
            // account-age flag.
            val days = TimeUtil.daysUntil(ctimeText ?: "")

            if (days > 0 && savedCtime != ctimeText) {
                ctimeFlag = true
                ctime = ctimeText
                ctimeDays = days
            }
        }

    }

    private fun checkIn() {
        // Returns at once when ClickThrottle reports the "checkIn" key throttled for 500 ms, so
        // repeated taps do not queue requests.
        if (ClickThrottle.isThrottled("checkIn", 500)) return
        needRefresh = true
        // Either path ends in onLocationReady once a location is available; needRefresh, set
        // above, makes that callback send the request.
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            showLocationRequestDialog()
        }
    }

    override fun onLocationReady() {
        if (needRefresh) {
            // Cleared before sending, so a second location callback from the same session of
            // updates does not send a duplicate check-in.
            needRefresh = false
            sendCheckInRequest()
        }
    }

    override fun onLocationPermissionCancelled() {
    }

    private fun sendCheckInRequest() {
        // The converter returns the pair as latitude first and longitude second, matching the two
        // values read below.
        val bdPair = CoordinateConverter.convert(latitude, longitude)
        val bdLat = bdPair.first
        val bdLon = bdPair.second
        val deviceId = App.instance.session.deviceInfo?.id
        val keyType = if (isNfcCheckIn == true) "nfc" else "scan"
        // When no real-name info exists, the request asks the server to save base info.
        val isSaveBase = App.instance.session.realInfo == null
        // 重置NFC签到状态
        isNfcCheckIn = false

        lifecycleScope.launch {
            val param = CheckInParam(
                bdLon,
                bdLat,
                deviceId,
                keyType,
                SignUtil.sign(deviceId),
                isSaveBase
            )
            // The flow is collected on lifecycleScope, so an unfinished check-in is cancelled
            // along with the activity.
            attendanceVM.checkIn(param)
                .collect(CheckInFlowCollector(this@DeviceAttendanceDetailActivity))
        }
    }

    fun requestDeviceInfo(deviceId: String) {
        // The result is not returned here; it is posted to deviceDetail and handled in
        // observeDeviceResult.
        deviceVM.deviceDetail(deviceId, 6)
    }

    internal fun showAuthReminderDialog() {
        // The dialog's callback opens verification with the attendance auth type.
        val dialog = AuthReminderDialog(this, this) {
            LoginNavigator.navigateAuth(this@DeviceAttendanceDetailActivity, AuthType.ATTENDANCE.type)
        }
        dialog.show()
    }

    internal fun showUserNameDialog() {
        // Uses the real-name account name when real-name info exists, otherwise the login user's
        // name; null becomes "".
        val name =
            if (App.instance.session.realInfo == null) App.instance.userInfo?.name else App.instance.session.realInfo?.acc?.name
        val userName = name ?: ""
        val dialog = UserNameDialog(this, userName)
        dialog.show()
    }

    internal fun showDeviceDialogByName(name: String) {
        val dialog = DeviceNameDialog(this, name)
        dialog.show()
    }

    /**
     * 开始重置UI状态任务
     */
    internal fun startResetUiStateTask() {
        // 取消之前的重置任务
        resetUiJob?.cancel()

        // 创建新的重置任务
        resetUiJob = lifecycleScope.launch {
            // Waits five one-second delays, about five seconds, before reloading; cancelling the
            // job between delays stops the reload.
            var remainingSeconds = 5
            while (remainingSeconds > 0) {
                delay(1000)
                remainingSeconds--
            }

            // 重新请求设备详情，刷新页面
            val deviceId = App.instance.session.deviceInfo?.id ?: ""
            requestDeviceInfo(deviceId)
        }
    }

    private fun startTimeUpdate() {
        timeUpdateJob?.cancel()

        // Each turn waits one second, then advances and shows the clock; cancelling the job ends
        // the loop at the next delay.
        timeUpdateJob = lifecycleScope.launch() {
            // 持续更新时间
            while (isActive) {
                // 每秒更新一次
                delay(1000)
                tickNowTime()
            }
        }
    }

    /**
     * 绑定签到记录到UI
     */
    internal fun bindAttendanceRecord(record: AttendanceRecord?) {
        // 设置签到UI状态
        record?.checkIn?.let { checkTime ->
            binding.mCheckInTipLayout.background = ResourceUtil.getDrawable(R.drawable.shape_5677fc_radius_25)
            binding.mCheckInText.setTextColor(ResourceUtil.getColor(R.color.white))

            binding.mCheckInTipIcon.setImageResource(R.mipmap.ic_attendance_check_in)
            val timeText: CharSequence? = TimeUtil.format(checkTime.time ?: 0, "")
            binding.mCheckInTipText.text = "$timeText" + ""
            binding.mCheckInTipText.setTextColor(ResourceUtil.getColor(R.color.white))
        }

        record?.checkOut?.let { checkTime ->
            binding.mCheckOutTipLayout.background = ResourceUtil.getDrawable(R.drawable.shape_5677fc_radius_25)
            binding.mCheckOutText.setTextColor(ResourceUtil.getColor(R.color.white))

            binding.mCheckOutTipIcon.setImageResource(R.mipmap.ic_attendance_check_in)
            val timeText: CharSequence? = TimeUtil.format(checkTime.time ?: 0, "")
            binding.mCheckOutTipText.text = "$timeText" + ""
            binding.mCheckOutTipText.setTextColor(ResourceUtil.getColor(R.color.white))
        }
        // A null record puts both tips back to the grey "not checked" look.
        if (record == null) {
            binding.mCheckInTipLayout.background = ResourceUtil.getDrawable(R.drawable.shape_f6f7fb_radius_25)
            binding.mCheckInText.setTextColor(ResourceUtil.getColor(R.color.color_484848))

            binding.mCheckInTipIcon.setImageResource(R.mipmap.ic_attendance_no_check_in)
            binding.mCheckInTipText.text = ""
            binding.mCheckInTipText.setTextColor(ResourceUtil.getColor(R.color.color_ADADAD))

            binding.mCheckOutTipLayout.background = ResourceUtil.getDrawable(R.drawable.shape_f6f7fb_radius_25)
            binding.mCheckOutText.setTextColor(ResourceUtil.getColor(R.color.color_484848))

            binding.mCheckOutTipIcon.setImageResource(R.mipmap.ic_attendance_no_check_in)
            binding.mCheckOutTipText.text = ""
            binding.mCheckOutTipText.setTextColor(ResourceUtil.getColor(R.color.color_ADADAD))
        }
        // Returns early so the record list stays hidden when there is no record.
        record ?: run {
            ViewVisibilityUtils.setVisibilityGone(binding.mCheckRecordLayout)
            return
        }
        ViewVisibilityUtils.setVisibilityVisible(binding.mCheckRecordLayout)
        // Shift times go in before the record, in the same HHmm form that initData formats.
        binding.mCheckRecordLayout.setShiftTimes(App.instance.session.attendance?.config?.schStart, App.instance.session.attendance?.config?.schEnd)
        binding.mCheckRecordLayout.setRecord(record)
    }

    /**
     * WAITING enables the button and shows today's date and the running time. SUCCESS and FAIL
     * disable it and show the check time of the given record. The button stays disabled until a
     * reload reruns initData.
     */
    internal fun updateCheckResultUi(result: CheckResult, attendance: AttendanceCheckRecord?) {
        when (result) {
            CheckResult.WAITING -> {
                binding.mCheckInLayout.isEnabled = true
                binding.mCheckInLayout.background = ResourceUtil.getDrawable(R.drawable.circle_5677fc)
                val type = App.instance.session.attendance?.type
                val statusText =
                    if (type == "CHECK_OUT") "" else if (type == "CHECK_IN") "" else ""
                binding.mCheckInStatusText.text = statusText
                binding.mCheckInStatusText.setTextColor(ResourceUtil.getColor(R.color.white))

                // Date parts come from the session clock rather than the device clock; Calendar
                // months start at 0, hence the +1.
                val now = App.instance.session.attendance?.now?.toLongOrNull() ?: 0L
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = now
                val month = calendar.get(Calendar.MONTH) + 1
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val weekDay: String = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> ""
                    Calendar.MONDAY -> ""
                    Calendar.TUESDAY -> ""
                    Calendar.WEDNESDAY -> ""
                    Calendar.THURSDAY -> ""
                    Calendar.FRIDAY -> ""
                    Calendar.SATURDAY -> ""
                    else -> ""
                }
                val dateBuilder = StringBuilder()
                dateBuilder.append(month).append("").append(day).append("").append(weekDay)
                binding.mCheckInDateText.text = dateBuilder.toString()
                binding.mCheckInDateText.setTextColor(ResourceUtil.getColor(R.color.white))

                // 更新时间显示
                tickNowTime()
                binding.mCheckInTimeText.setTextColor(ResourceUtil.getColor(R.color.white))
            }

            CheckResult.SUCCESS -> {
                binding.mCheckInLayout.isEnabled = false
                binding.mCheckInLayout.background = ResourceUtil.getDrawable(R.drawable.circle_5edce3)
                val statusText = ""
                binding.mCheckInStatusText.text = statusText
                binding.mCheckInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_C1F6F9))

                val dateText = ""
                binding.mCheckInDateText.text = dateText
                binding.mCheckInDateText.setTextColor(ResourceUtil.getColor(R.color.color_C1F6F9))

                val timeText = TimeUtil.format(attendance?.time ?: 0, "")
                binding.mCheckInTimeText.text = timeText
                binding.mCheckInTimeText.setTextColor(ResourceUtil.getColor(R.color.color_C1F6F9))
            }

            CheckResult.FAIL -> {
                binding.mCheckInLayout.isEnabled = false
                binding.mCheckInLayout.background = ResourceUtil.getDrawable(R.drawable.circle_ff8891)
                // A FAIL with a status other than LATE or EARLY_LEAVE leaves the status and date
                // texts as they were and only changes their colours.
                val status = attendance?.status
                if (status == CheckStatus.LATE.status) {
                    binding.mCheckInStatusText.text = ""
                    val dateText = "\u2002\u4e0b\u6b21\u8bf7\u65e9\u54e6\uff01"
                    binding.mCheckInDateText.text = dateText
                } else if (status == CheckStatus.EARLY_LEAVE.status) {
                    binding.mCheckInStatusText.text = ""
                    val dateText = "\u2002\u8bf7\u6309\u65f6\u4e0b\u73ed\uff01"
                    binding.mCheckInDateText.text = dateText
                }
                binding.mCheckInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_FFC2C7))
                binding.mCheckInDateText.setTextColor(ResourceUtil.getColor(R.color.color_FFC2C7))

                // A null record or null time is formatted as time 0.
                val timeText = TimeUtil.format(attendance?.time ?: 0, "")
                binding.mCheckInTimeText.text = timeText
                binding.mCheckInTimeText.setTextColor(ResourceUtil.getColor(R.color.color_FFC2C7))
            }

            else -> {}
        }
    }


    /**
     * 更新当前时间显示
     */
    private fun tickNowTime() {
        // Advances the session clock: "now" of "1000" becomes "2000" and is written back as text.
        // With no attendance in the session the write is skipped and 1000 is shown on every tick.
        val now = App.instance.session.attendance?.now?.toLongOrNull() ?: 0L
        val nextTime = now + 1000
        App.instance.session.attendance?.now = nextTime.toString()
        binding.mCheckInTimeText.text = TimeUtil.format(nextTime, "")
    }

    private fun bindUserInfo() {
        // The real-name name and department are shown only when real-name info exists and its
        // status is not 0; otherwise the login user's name and masked phone are shown.
        if ((App.instance.session.realInfo != null) && (App.instance.session.realInfo?.status != 0)) {
            binding.mNameText.text = App.instance.session.realInfo?.acc?.name
            binding.mPhoneText.text = App.instance.session.realInfo?.dept
        } else {
            val userInfo = App.instance.userInfo
            binding.mNameText.text = userInfo?.name
            binding.mPhoneText.text = TextFormatter.maskPhone(userInfo?.phone)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        // 清理协程任务
        timeUpdateJob?.cancel()
        timeUpdateJob = null
        resetUiJob?.cancel()
        resetUiJob = null

        // 重置待签到标记
        needRefresh = false
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun finish() {
        // Runs before super.finish, so leaving this page while logged out opens the login screen.
        ensureLoggedIn()
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        if (v == binding.mBackButton) {
            finish()
        } else if (v == binding.mCheckInLayout) {
            checkIn()
        } else if (v == binding.mStatisticsText) {
            AttendanceStatisticsActivity.start(this@DeviceAttendanceDetailActivity)
        } else if (v == binding.mRuleLayout) {
            val ruleMsg = App.instance.session.attendance?.config?.msg ?: ""
            AttendanceRulesActivity.launch(this@DeviceAttendanceDetailActivity, ruleMsg)
        } else if (v == binding.mPunchCardApplyText) {
            LoginNavigator.openEnterprise(this@DeviceAttendanceDetailActivity, App.instance.session.deviceInfo?.ep?.id,
                    App.instance.session.deviceInfo?.id)
        } else if (v === binding.mMoreLayout) {
            // Toggles the device info panel between visible and gone.
            if (binding.mDeviceInfoLayout.visibility == View.VISIBLE) {
                ViewVisibilityUtils.setVisibilityGone(binding.mDeviceInfoLayout)
            } else {
                ViewVisibilityUtils.setVisibilityVisible(binding.mDeviceInfoLayout)
            }
        }
    }

    // 统一的登录检查并跳转方法
    private fun ensureLoggedIn() {
        if (!App.instance.isLoggedIn()) {
            LoginNavigator.navigateLogin(this)
        }
    }

    private fun sendGetDeviceIdRequest() {
        lifecycleScope.launch {
            // Each emitted device-id result goes to handleDeviceIdResult through the collector, on
            // lifecycleScope.
            attendanceVM.getDeviceId().collect(DeviceIdFlowCollector(this@DeviceAttendanceDetailActivity))
        }
    }

    private fun observeDeviceResult() {
        deviceVM.deviceDetail.observe(this) { result ->
            if (result is HttpResult.Success) {
                // The result is saved before initData, which reads the device and attendance data
                // back from the session.
                SystemUtil.saveDeviceResult(result)
                initData()
            } else if (result is HttpResult.Error) {
                ToastUtil.show(result.message)
            }
        }
    }

    private fun subscribeEvent() {
        lifecycleScope.launch() {
            // Each DeviceRefreshEvent reloads the device detail for the current session device;
            // the success path then rebinds the page.
            EventBus.instance.collect(lifecycleScope, DeviceRefreshEvent::class.java) {
                requestDeviceInfo(App.instance.session.deviceInfo?.id ?: "")
            }
        }
    }
}
