package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.device.databinding.DlgDoorLockPwBinding
import dialog.AbsDialog

/** The door lock's temporary password, as the server gave it; a tap outside closes it. */
class TextDialog(private val content: String, context: Context) : AbsDialog<DlgDoorLockPwBinding>(context) {

    override fun createBinding(inflater: LayoutInflater) = DlgDoorLockPwBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvPw.text = content
    }
}
