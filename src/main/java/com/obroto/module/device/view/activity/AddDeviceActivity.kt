/*
 * Lets the user type or scan a device code, checks it, and passes it to LoginNavigator.bindDevice.
 * setupViews wires the back, scan and save clicks. A scan result fills the code field, and save
 * reads that same field, so both paths end in one validation.
 */
package com.obroto.module.device.view.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.android.phone.scancode.export.adapter.MPScanCallbackAdapter
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.ScanUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityAddDeviceBinding
import dialog.LoadingDialog

@Route(path = "/device/module/AddDeviceActivity")
class AddDeviceActivity : BindingActivity<ActivityAddDeviceBinding>(), View.OnClickListener {

    private lateinit var scanner: LoadingDialog

    companion object {}

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddDeviceBinding {
        return ActivityAddDeviceBinding.inflate(inflater)
    }

    fun initFeedAd() {}
    fun initBannerAd() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initData()
    }

    fun setupViews() {
        // Created here because the field is lateinit, which would throw if read before setupViews.
        scanner = LoadingDialog(this)
        binding.ivBack.setOnClickListener(this)
        binding.llScanQrCode.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)

        initBannerAd()
        initFeedAd()
    }

    fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }

            R.id.mLlScanQRCode -> {
                // The result comes back through the callback below, not as a return value.
                ScanUtil.startScan(this, object : MPScanCallbackAdapter() {
                    override fun onScanFinish(
                        context: Context?,
                        result: MPScanResult?,
                        starter: MPScanStarter?
                    ): Boolean {
                        LogUtil.log(BaseFragment.logTag, "scanResult: ${result?.text}")
                        // parseScanCode reports whether the text was recognised. When it was, the
                        // lambda gets the device id (its first argument is ignored), puts it in
                        // the field and moves the cursor to the end.
                        val isQr = SystemUtil.parseScanCode(result?.text) { _, deviceId ->
                            LogUtil.log(
                                TAG,
                                "扫描成功: deviceId = ${deviceId}"
                            )
                            binding.etId.setText(deviceId)
                            binding.etId.setSelection(binding.etId.text.length)
                        }
                        // An unrecognised code only raises a long toast, "invalid QR code". The
                        // scan context is finished either way.
                        if (!isQr) {
                            ToastUtil.showLong("无效的二维码")
                        }
                        (context as Activity).finish()
                        return true
                    }
                })
            }

            R.id.mTvSave -> {
                // The text is not trimmed, so a blank entry such as " " passes the empty check and
                // is left to the format check.
                val deviceId = binding.etId.text.toString()
                // An empty field shows "device code cannot be empty" and stops here.
                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtil.show("设备编码不能为空")
                    return
                }
                // The format rule lives in SystemUtil. The toast asks for a code of 12 to 16
                // letters and digits.
                if (!SystemUtil.isValidDeviceCode(deviceId)) {
                    ToastUtil.show("请输入12到16位的字母和数字组成的有效设备编号")
                    return
                }
                // Reached only when both checks pass.
                LoginNavigator.bindDevice(this, deviceId)
            }
        }
    }
}
