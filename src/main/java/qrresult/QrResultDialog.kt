package qrresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.module.me.databinding.DlgBenefitsRedeemBinding
import dialog.AbsDialog
import listener.ConfirmListener

/**
 * The outcome of redeeming a code: success, or failure with the server's message. Confirm tells the
 * listener (on success the caller opens what the code holds); close only dismisses.
 */
class QrResultDialog(context: Context, private val success: Boolean, private val message: String?) :
    AbsDialog<DlgBenefitsRedeemBinding>(context), View.OnClickListener {

    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater): DlgBenefitsRedeemBinding = DlgBenefitsRedeemBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle1.text = if (success) "兑换成功" else "兑换失败"
        binding.tvTitle2.text = message ?: if (success) "权益已发放到您的账户" else ""
        binding.tvConfirm.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        if (v == binding.tvConfirm) listener?.onConfirm()
        dismiss()
    }
}
