package com.obroto.module.car.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.car.databinding.DlgExamResultBinding
import dialog.AbsDialog
import listener.ConfirmListener

/**
 * Asked on submitting a mock exam: tells whether the answers so far pass and the time left.
 * "关闭" goes back to the exam (the listener's positive answer), "提交" hands the paper in (negative).
 */
class ExamResultDialog(
    context: Context,
    private val pass: Boolean,
    private val correctCount: Int,
    private val remainTime: String
) : AbsDialog<DlgExamResultBinding>(context) {

    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater) = DlgExamResultBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvTitle.text = if (pass) "成绩合格" else "成绩不合格"
        binding.mTvTip.text = "已答对${correctCount}题，剩余时间$remainTime，确定交卷吗？"
        binding.mTvClose.setOnClickListener {
            dismiss()
            listener?.onPositive()
        }
        binding.mTvSubmit.setOnClickListener {
            dismiss()
            listener?.onNegative()
        }
    }
}
