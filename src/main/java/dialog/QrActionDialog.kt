package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.lib.common.databinding.DlgIcCardConfirmBinding
import listener.ConfirmListener

/**
 * Shown after scanning a card's code: confirming tells the listener (which goes on to bind the
 * card) and closes; back or a touch outside closes without it.
 */
class QrActionDialog(context: Context) : AbsDialog<DlgIcCardConfirmBinding>(context) {

    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater): DlgIcCardConfirmBinding = DlgIcCardConfirmBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setOnCancelListener { listener?.onCancel() }
        binding.mTvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }
}
