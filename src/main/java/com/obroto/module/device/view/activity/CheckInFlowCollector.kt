/*
 * Applies each check-in response from the attendance flow to the attendance detail screen. The
 * collector passes every emitted value to an extension on the activity. That extension shows the
 * loading dialog while the request runs and shows the message on error. On success it stops the
 * clock, refreshes the record views and marks the check-in or check-out entry as passed or failed.
 * It may then open the verification reminder, birthday or account-age dialogs. Success also starts
 * the activity's five-second timer, which reloads the device detail and so rebinds the screen.
 */
package com.obroto.module.device.view.activity

import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.enums.CheckResult
import com.obroto.lib.coremodel.data.enums.CheckStatus
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 签到结果流收集器
 */
class CheckInFlowCollector(private val activity: DeviceAttendanceDetailActivity) :
    FlowCollector<HttpResult2<out BaseReq<AttendanceRecord>?>?> {
    /**
     * Runs inside the coroutine that sendCheckInRequest launches on lifecycleScope, so every UI
     * call below happens on that scope's dispatcher and stops when the activity is destroyed.
     */
    override suspend fun emit(value: HttpResult2<out BaseReq<AttendanceRecord>?>?) {
        activity.handleCheckInResult(value)
    }
}

/**
 * A null result, or any HttpResult2 subtype other than Loading, Success and Error, falls to the
 * empty else branch and leaves the screen unchanged.
 */
private suspend fun DeviceAttendanceDetailActivity.handleCheckInResult(result: HttpResult2<out BaseReq<AttendanceRecord>?>?) {
    when (result) {
        is HttpResult2.Loading -> loadingDialog?.show()

        is HttpResult2.Success -> {
            loadingDialog?.dismiss()

            // Restarts the delayed device-detail reload; that reload reruns initData, which puts
            // the button back into WAITING and restarts the clock cancelled just below.
            startResetUiStateTask()
            val record = result.data?.data
            // The clock must stop before updateCheckResultUi, since tickNowTime also writes
            // mCheckInTimeText and would overwrite the check time shown there one second later.
            timeUpdateJob?.cancel()

            bindAttendanceRecord(record)

            // 根据签到还是签退，更新用户打卡结果
            val type = App.instance.session.attendance?.type
            // Any session type other than "CHECK_OUT", including null, shows the check-in entry of
            // the returned record.
            val checkRecord = if (type == "CHECK_OUT") record?.checkOut else record?.checkIn
            // Only a status equal to NORMAL's value counts as success; LATE, EARLY_LEAVE and any
            // other value take the FAIL branch, which shows its own texts only for LATE and
            // EARLY_LEAVE.
            if (checkRecord?.status == CheckStatus.NORMAL.status) {
                updateCheckResultUi(CheckResult.SUCCESS, checkRecord)
            } else {
                updateCheckResultUi(CheckResult.FAIL, checkRecord)
            }

            // 是否需要认证
            val deviceInfo = App.instance.session.deviceInfo
            // Verification counts as required only when the enterprise setting is exactly 1; null
            // device info or settings mean not required.
            val needAttestation = deviceInfo?.ep?.setting?.epAttestation == 1
            val noRealInfo = App.instance.session.realInfo == null
            val realInfo = App.instance.session.realInfo
            val notVerified = realInfo?.status == 0
            // The reminder opens when verification is required and the user either has no
            // real-name info or has info whose status is 0.
            if (needAttestation && (noRealInfo || notVerified)) {
                showAuthReminderDialog()
            }

            // 生日提示
            if (birthdayFlag == true) {
                // The flag is cleared before the dialog opens, so later check-ins on this screen
                // do not show it again.
                birthdayFlag = false
                showUserNameDialog()
                // Saving the date makes checkAccountDates skip this same birthday next time,
                // because it only sets the flag when the saved value differs; a null birthdate is
                // stored as "".
                AppSettings.birthdate = birthdate ?: ""
            }

            // 创建时间提示
            if (ctimeFlag == true) {
                ctimeFlag = false
                // Passes the day count that checkAccountDates computed from the account creation
                // time, as text.
                showDeviceDialogByName(ctimeDays.toString())
                // Stored for the same reason as the birthday: the same creation date will not
                // raise the flag again.
                AppSettings.ctime = ctime ?: ""
            }
        }

        is HttpResult2.Error -> {
            loadingDialog?.dismiss()
            // Error dismisses the loading dialog and shows the server message, but leaves the
            // clock running and the button enabled so the user can retry.
            ToastUtil.show(result.message)
        }

        else -> {

        }
    }
}
