/*
 * Shows an amount held in value, which can be set before or after the dialog builds its views.
 */
package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.lib.common.util.NumberUtil
import com.obroto.module.device.databinding.DlgRedEnvelopeBinding
import dialog.AbsDialog

/** The red envelope shown when a device gives a gift: the amount, closed by its close icon. */
class DeviceDialog(context: Context) : AbsDialog<DlgRedEnvelopeBinding>(context) {

    private var value = 0.0

    /**
     * Before binding, setValue only stores value and onCreate writes it. Once isBound is true, the
     * text is updated at once. If setValue is never called, the amount formatted is 0.0.
     */
    fun setValue(value: Double) {
        this.value = value
        if (isBound) binding.mTvAmount.text = NumberUtil.format(value, 2)
    }

    override fun createBinding(inflater: LayoutInflater) = DlgRedEnvelopeBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvAmount.text = NumberUtil.format(value, 2)
        binding.mIvClose.setOnClickListener { dismiss() }
    }
}
