package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.device.databinding.DlgDislikeAdBinding
import dialog.AbsDialog
import listener.ConfirmListener

/**
 * Why the user dislikes the ad on a device page: any of the four reasons confirms (the page then
 * opens the feedback form for the device's address); the close icon cancels.
 */
class AddressDialog(context: Context) : AbsDialog<DlgDislikeAdBinding>(context) {

    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater) = DlgDislikeAdBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mIvClose.setOnClickListener { dismiss(); listener?.onCancel() }
        listOf(binding.mLlDislikeAd1, binding.mLlDislikeAd2, binding.mLlDislikeAd3, binding.mLlDislikeAd4)
            .forEach { it.setOnClickListener { dismiss(); listener?.onConfirm() } }
    }
}
