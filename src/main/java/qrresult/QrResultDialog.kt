package qrresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obroto.module.me.databinding.DlgBenefitsRedeemBinding
import dialog.AbsDialog
import listener.ConfirmListener

/**
 * The answer to a redeem code: on success a confirm that goes on to what the code names; on failure
 * the server's message with only a close.
 */
class QrResultDialog(context: Context, private val success: Boolean, private val message: String?) :
    AbsDialog<DlgBenefitsRedeemBinding>(context) {
    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater) = DlgBenefitsRedeemBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle1.text = if (success) "兑换成功" else "兑换失败"
        binding.tvTitle2.text = message ?: if (success) "点击确定立即查看" else ""
        binding.tvConfirm.visibility = if (success) View.VISIBLE else View.GONE
        binding.tvConfirm.setOnClickListener { listener?.onConfirm(); dismiss() }
        binding.ivClose.setOnClickListener { listener?.onCancel(); dismiss() }
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
