package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.device.databinding.DlgWorkAnniversaryBinding
import dialog.AbsDialog

/** The work-anniversary greeting shown after a check-in: the text it is given, closed by its close icon. */
class DeviceNameDialog(context: Context, private val content: String) : AbsDialog<DlgWorkAnniversaryBinding>(context) {

    override fun createBinding(inflater: LayoutInflater) = DlgWorkAnniversaryBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvContent.text = content
        binding.mIvClose.setOnClickListener { dismiss() }
    }
}
