package com.obroto.module.device.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.device.databinding.DlgBirthdayGreetingBinding
import dialog.AbsDialog

/** The birthday greeting shown after a check-in: the user's name, closed by its close icon. */
class UserNameDialog(context: Context, private val userName: String) : AbsDialog<DlgBirthdayGreetingBinding>(context) {

    override fun createBinding(inflater: LayoutInflater) = DlgBirthdayGreetingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvName.text = userName
        binding.mIvClose.setOnClickListener { dismiss() }
    }
}
