/*
 * Renders a door-lock device card from constructor values plus app-wide state read through
 * App.get(), such as device info, device share, wallet permissions and the user's door-password
 * flag. Construction first runs refreshDoorOptions, which wires click handling and chooses which
 * unlock options are shown, and then bindData, which fills the texts and decides the top tip and
 * VIP margins. Because bindData runs second, its tip text and margin choice replace those set by
 * updateVipState inside refreshDoorOptions. Taps on the phone icon, VIP icon, password row and
 * "more" row all go to the single onClick.
 */
package com.obroto.module.device.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obroto.lib.common.R.color
import com.obroto.lib.common.R.mipmap
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.LoginNavigator
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.enums.DevicePermType
import com.obroto.module.device.databinding.ViewDoorLockBinding
import com.victor.screen.match.library.R

class DoorLockLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val showOpenDoorType: Boolean = true,
    val deviceName: String? = null,
    val deviceDesc: String? = null,
    val deviceId: String? = null,
    val power: Int = 0,
    var expireTime: Long? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val password: Int? = null,
    val deviceCode: String? = null,
    val vipState: Int = -1,
    val showLock: Boolean = false,
    val hasVipRight: Boolean = false,
    val isVipHidden: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Declared before the init block, so the binding is inflated and attached to this layout
     * before refreshDoorOptions and bindData touch its views.
     */
    val binding = ViewDoorLockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshDoorOptions()
        bindData()
    }

    fun bindData() {
        binding.titleText.text = deviceName
        binding.addressText.text = deviceDesc
        // The shown number comes from the app-wide device info, not from the deviceId parameter,
        // which only feeds the phone call in onClick.
        binding.deviceIdText.text = "设备编号：${App.get().data().deviceInfo?.id}"

        val supplierName = App.get().data().deviceInfo?.ep?.abbr
        if (!supplierName.isNullOrBlank()) {
            binding.deviceServiceNameText.text = "服\u2002务\u2002商：$supplierName"
            ViewVisibilityUtils.visible(binding.deviceServiceNameText)
        } else {
            binding.deviceServiceNameText.text = ""
            ViewVisibilityUtils.gone(binding.deviceServiceNameText)
        }

        setPowerImg(power)
        binding.powerText.text = "$power%"

        // Copying the var into a local lets the null check smart-cast it for remainingDays.
        val expire = expireTime
        if (expire == null) {
            ViewVisibilityUtils.gone(binding.dayLayout)
        } else {
            val dayNum = AppUtil.remainingDays(expire)
            // Only a positive day count shows the remaining-days text; zero or a negative count
            // shows the expired text.
            binding.dayText.text = if (dayNum > 0) "有效期剩余${dayNum}天" else "已过期"
            ViewVisibilityUtils.visible(binding.dayLayout)
        }

        if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
            ViewVisibilityUtils.gone(binding.timeText)
        } else {
            binding.timeText.text = "营业时间：$startTime-$endTime"
            ViewVisibilityUtils.visible(binding.timeText)
        }

        // Example: password 1234 gives pwdLen 4 and totalLen 10, which is the four digits plus the
        // six fixed asterisks.
        val pwdLen = password.toString().length
        val totalLen = password.toString().length + 6
        val passwordContent = if (password == null) {
            "******（自定义密码共${totalLen}位）"
        } else {
            "${password}******（登录账号后${pwdLen}位+自定义密码共${totalLen}位）"
        }

        binding.hasSetPwText.paintFlags = binding.hasSetPwText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.noSetPwText.paintFlags = binding.noSetPwText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val pwIconColor = ResourceUtil.getColor(color.color_FF7B85)
        val pwPrefix = "锁密码："
        val pwFullText = "$pwPrefix$passwordContent"
        // pwImgText is always a leading part of pwFullText, with or without a password, so
        // setHighlight gets the whole line and the shorter prefix it marks.
        val pwImgText = "$pwPrefix${password ?: ""}******"
        HighlightUtils.setHighlight(binding.tipText, pwIconColor, pwFullText, pwImgText)

        updatePasswordState()

        // The permission is looked up by the access-control type as a string key, and a missing
        // wallet, map or entry falls back to 0L.
        val authority = App.get().data().mWalletInfo?.perms?.get(DevicePermType.ACCESS_CONTROL.type.toString()) ?: 0L
        val quxiaoDay = AppUtil.remainingDays(authority)

        // Counts of 1 to 3 get the highlighted countdown, larger counts get the fixed text, and
        // anything at or below zero clears the tip and uses compact margins.
        if (quxiaoDay in 1L..3L) {
            HighlightUtils.setHighlight(
                binding.topTipText,
                ResourceUtil.getColor(color.color_FF7B85),
                "您的权益仅剩${quxiaoDay}天，到期后重新开通！",
                quxiaoDay.toString()
            )
            applyVipMargins()
            ViewVisibilityUtils.gone(binding.vipIcon)
        } else if (quxiaoDay > 3) {
            binding.topTipText.text = "您已开通碰一碰开锁权益，无需等待！"
            applyVipMargins()
            ViewVisibilityUtils.gone(binding.vipIcon)
        } else {
            binding.topTipText.text = ""
            applyCompactMargins()
            // This branch can only make the icon visible, so when the check fails the icon keeps
            // whatever visibility updateVipState gave it.
            if (!isVipHidden && hasVipRight) {
                ViewVisibilityUtils.visible(binding.vipIcon)
            }
        }
    }

    fun refreshDoorOptions() {
        binding.phoneIcon.setOnClickListener(this)
        binding.vipIcon.setOnClickListener(this)
        binding.bluetoothLayout.setOnClickListener(this)
        binding.moreLayout.setOnClickListener(this)

        // This can be overridden further down, where shareType 1 without the sensor hides the
        // open-door row even if showOpenDoorType is true.
        if (showOpenDoorType) {
            ViewVisibilityUtils.visible(binding.openDoorTypeLayout)
        } else {
            ViewVisibilityUtils.gone(binding.openDoorTypeLayout)
        }

        val hasPasswordDevice = App.get().data().deviceInfo?.bm?.sensors?.contains(6) == true
        // Without a device share the type is treated as 2
        val shareType = App.get().data().deviceShare?.type ?: 2

        // othersLayout is hidden only when both conditions hold: a share type other than 2 and the
        // sensor list containing 6.
        if (shareType != 2 && hasPasswordDevice) {
            ViewVisibilityUtils.gone(binding.othersLayout)
        } else {
            ViewVisibilityUtils.visible(binding.othersLayout)
        }

        // For shareType 1 the password row and the lock-password tip are always hidden. For any
        // other type the password row follows hasPasswordDevice, and the tip also needs a non-null
        // password.
        if (shareType == 1) {
            if (hasPasswordDevice) {
                ViewVisibilityUtils.visible(binding.temporaryPasswordLayout)
            } else {
                ViewVisibilityUtils.gone(binding.temporaryPasswordLayout)
                ViewVisibilityUtils.gone(binding.openDoorTypeLayout)
            }
            ViewVisibilityUtils.gone(binding.bluetoothLayout)
            ViewVisibilityUtils.gone(binding.tipText)
        } else {
            ViewVisibilityUtils.gone(binding.temporaryPasswordLayout)
            if (hasPasswordDevice) {
                ViewVisibilityUtils.visible(binding.bluetoothLayout)
            } else {
                ViewVisibilityUtils.gone(binding.bluetoothLayout)
            }
            if (hasPasswordDevice && password != null) {
                ViewVisibilityUtils.visible(binding.tipText)
            } else {
                ViewVisibilityUtils.gone(binding.tipText)
            }
        }

        updateVipState(vipState)
    }

    fun applyVipMargins() {
        ViewVisibilityUtils.visible(binding.vipFrame)
        // The cast assumes vipLayout's parent supplies margin layout params; reassigning them
        // afterwards makes the view lay out again with the new margins.
        val lp = binding.vipLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(
            ResourceUtil.getDimen(R.dimen.dp_25),
            ResourceUtil.getDimen(R.dimen.dp_70),
            ResourceUtil.getDimen(R.dimen.dp_25),
            ResourceUtil.getDimen(R.dimen.dp_30)
        )
        binding.vipLayout.layoutParams = lp
    }

    /**
     * Same as applyVipMargins except the frame is hidden and the top margin is zero.
     */
    fun applyCompactMargins() {
        ViewVisibilityUtils.gone(binding.vipFrame)
        val lp = binding.vipLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(
            ResourceUtil.getDimen(R.dimen.dp_25),
            ResourceUtil.getDimen(R.dimen.dp_0),
            ResourceUtil.getDimen(R.dimen.dp_25),
            ResourceUtil.getDimen(R.dimen.dp_30)
        )
        binding.vipLayout.layoutParams = lp
    }

    fun updateVipState(state: Int) {
        // States outside -1, 0 and 1 leave the icon, margins and tip untouched.
        when (state) {
            -1 -> {
                ViewVisibilityUtils.gone(binding.vipIcon)
                applyCompactMargins()
            }
            0 -> {
                if (hasVipRight && !isVipHidden) ViewVisibilityUtils.visible(binding.vipIcon) else ViewVisibilityUtils.gone(binding.vipIcon)
                applyCompactMargins()
            }
            1 -> {
                ViewVisibilityUtils.gone(binding.vipIcon)
                applyVipMargins()
                // At construction this text is replaced, because bindData sets topTipText in every
                // branch after this runs.
                binding.topTipText.text = "您已开通碰一碰开锁权益，无需等待！"
            }
        }
    }

    fun updatePasswordState() {
        val doorPwd = App.get().userInfo()?.doorPwd
        // The nullable equals returns false for a null flag, so a missing user or flag shows the
        // not-set layout.
        if (doorPwd.equals("Y")) {
            ViewVisibilityUtils.visible(binding.hasSetPwLayout)
            ViewVisibilityUtils.gone(binding.noSetPwLayout)
        } else {
            ViewVisibilityUtils.gone(binding.hasSetPwLayout)
            ViewVisibilityUtils.visible(binding.noSetPwLayout)
        }
    }

    override fun onClick(v: View) {
        when {
            v == binding.phoneIcon -> {
                TextFormatter.callPhone(context, deviceId)
            }
            v == binding.vipIcon -> {
                // The casts here and below need the view to be created with an Activity context;
                // any other context throws ClassCastException on tap.
                LoginNavigator.toVip(context as Activity, deviceCode)
            }
            v == binding.bluetoothLayout -> {
                val shareId = App.get().data().deviceShare?.id
                // Setting or changing the password needs a non-blank share id; otherwise only a
                // toast is shown. An existing "Y" flag routes to modify, and any other value
                // routes to set.
                if (!shareId.isNullOrBlank()) {
                    val doorPwd = App.get().userInfo()?.doorPwd
                    if (doorPwd.equals("Y")) {
                        LoginNavigator.toModifyDoorPwd(context as Activity)
                    } else {
                        LoginNavigator.toSetDoorPwd(context as Activity)
                    }
                } else {
                    ToastUtil.show("未授权无法设置密码")
                }
            }
            v == binding.moreLayout -> {
                // The row toggles the details block, so each tap flips its current visibility.
                if (binding.deviceInfoLayout.visibility == View.VISIBLE) {
                    ViewVisibilityUtils.gone(binding.deviceInfoLayout)
                } else {
                    ViewVisibilityUtils.visible(binding.deviceInfoLayout)
                }
            }
        }
    }

    fun setPowerImg(power: Int) {
        // Example: power 60 falls in 51..75 and gets ic_dl2. Values below 0 or above 100 match no
        // branch and leave the previous background.
        when {
            power in 76..100 -> binding.powerIcon.setBackgroundResource(mipmap.ic_dl1)
            power in 51..75 -> binding.powerIcon.setBackgroundResource(mipmap.ic_dl2)
            power in 26..50 -> binding.powerIcon.setBackgroundResource(mipmap.ic_dl3)
            power in 1..25 -> binding.powerIcon.setBackgroundResource(mipmap.ic_dl4)
            power == 0 -> binding.powerIcon.setBackgroundResource(mipmap.ic_dl5)
        }
    }
}
