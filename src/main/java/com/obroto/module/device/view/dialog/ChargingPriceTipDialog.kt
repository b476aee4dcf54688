/*
 * Displays a bottom-sheet price tip stretched to the screen width. Its only wired action is the
 * close view, which dismisses the sheet. createBinding inflates the binding, and the click
 * listener is attached in onViewCreated after the base has created the view.
 */
package com.obroto.module.device.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.module.device.R
import com.obroto.module.device.databinding.DlgChargingPriceTipBinding

class ChargingPriceTipDialog : AbsBottomDialogFragment<DlgChargingPriceTipBinding>(), View.OnClickListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun createBinding(inflater: LayoutInflater): DlgChargingPriceTipBinding {
        return DlgChargingPriceTipBinding.inflate(inflater)
    }

    private fun setupClickListeners() {
        getBinding().mLlClose.setOnClickListener(this)
    }

    /**
     * The width is overwritten after the base configuration so the sheet spans the full screen.
     * Null params are skipped.
     */
    override fun onConfigureParams(params: WindowManager.LayoutParams?) {
        super.onConfigureParams(params)
        params?.let {
            it.width = ScreenUtil.getScreenWidth(requireContext())
        }
    }

    override fun onClick(v: View?) {
        // Clicks are matched by view id, and any id other than the close view is ignored.
        when (v?.id) {
            R.id.mLlClose -> {
                dismiss()
            }
        }
    }
}
