/*
 * Shows a centered dialog, four fifths of the screen wide, with policy text chosen by carrierCode
 * and an OK button and a close icon. Each of the two reports to listener and then dismisses the
 * dialog. Both fields are read only when onCreate runs, which binds the clicks first and then
 * fills in the text. They must therefore be set before the dialog is first shown.
 */
package com.obroto.lib.common.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import listener.ConfirmListener
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.util.HighlightUtils

/**
 * @className PrivacyPolicyTipDialog
 * @description 隐私政策提示弹窗
 */
class PrivacyPolicyTipDialog(context: Context) : AbsDialog(context), View.OnClickListener {

    var listener: ConfirmListener? = null

    /**运营商代号*/
    var carrierCode: String? = null

    override fun getLayoutId(): Int = R.layout.dlg_privacy_policy_tip

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        // The width goes into the params passed in; for a screen 1080 px wide it becomes 864 px.
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
    }

    override fun setWindowGravity(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    fun setupPolicyText() {
        // A null code, or any code other than the three listed, falls back to the generic policy
        // text.
        carrierCode?.let {
            when (it) {
                "CMCC" -> findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.text = ResourceUtil.getText(R.string.cmcc_privacy_policy_content)
                "CUCC" -> findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.text = ResourceUtil.getText(R.string.cucc_privacy_policy_content)
                "CTCC" -> findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.text = ResourceUtil.getText(R.string.ctcc_privacy_policy_content)
                else -> findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.text = ResourceUtil.getText(R.string.privacy_policy_content)
            }
        } ?: run {
            findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.text = ResourceUtil.getText(R.string.privacy_policy_content)
        }
        // The movement method lets link spans in the text receive taps; formatLinks runs last so
        // it sees the text just set.
        findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!.movementMethod = LinkMovementMethod.getInstance()
        HighlightUtils.formatLinks(findViewById<TextView>(R.id.mTvPrivacyPolicyContent)!!)
    }

    fun bindClickListeners() {
        findViewById<TextView>(R.id.mTvOk)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvClose)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against findViewById results. The listener is told before
        // dismiss, and a click on any other view does nothing.
        when (v) {
            findViewById<TextView>(R.id.mTvOk) -> {
                listener?.onConfirm()
                dismiss()
            }
            findViewById<ImageView>(R.id.mIvClose) -> {
                listener?.onCancel()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        setupPolicyText()
    }

}
