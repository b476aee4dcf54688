package com.obroto.module.car.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.car.databinding.DlgExamTipBinding
import dialog.AbsDialog
import listener.ConfirmListener

/**
 * Ends a mock exam: when time is up, or when the video before the score was skipped. "查看成绩" (the
 * listener's positive answer) plays the video again, "退出考试" (negative) leaves.
 */
class ExitDialog(context: Context, private val timeUp: Boolean) : AbsDialog<DlgExamTipBinding>(context) {

    private var listener: ConfirmListener? = null

    init {
        setCancelable(false)
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater) = DlgExamTipBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvTitle.text = if (timeUp) "考试时间到" else "看完视频才能查看成绩"
        binding.mTvSubmit.text = "查看成绩"
        binding.mTvContinue.text = "退出考试"
        binding.mTvSubmit.setOnClickListener {
            dismiss()
            listener?.onPositive()
        }
        binding.mTvContinue.setOnClickListener {
            dismiss()
            listener?.onNegative()
        }
    }
}
