/*
 * Asks the user to confirm a recharge, naming the merchant inside a fixed Chinese sentence.
 * Confirm and cancel both call the listener and then close the dialog.
 */
package popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.wallet.databinding.DlgNoHistoryRechargeConfirmBinding
import dialog.AbsDialog
import listener.ConfirmListener

/** Asks before recharging a wallet that has not been used for a long time, naming its enterprise. */
class PayConfirmDialog(context: Context) : AbsDialog<DlgNoHistoryRechargeConfirmBinding>(context) {
    private var name: String? = null
    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater) = DlgNoHistoryRechargeConfirmBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvTitle.text = "充值确认"
        // A null name leaves the merchant quotes empty. The name is read only in onCreate, so
        // setName must come before the first show.
        binding.mTvContent.text = "您近期没有在「${name ?: ""}」充值，请确认充值的商家是否正确。"
        // Calls onConfirm before dismiss. ConfirmListener's default onConfirm forwards to
        // onPositive.
        binding.mTvConfirm.setOnClickListener { listener?.onConfirm(); dismiss() }
        binding.mTvCancel.setOnClickListener { listener?.onCancel(); dismiss() }
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
