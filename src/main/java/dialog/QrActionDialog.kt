package dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.obroto.lib.common.databinding.DlgIcCardConfirmBinding
import com.obroto.lib.common.util.ScreenUtil
import listener.ConfirmListener

/**
 * Shown after scanning a card's code: confirming tells the listener (which goes on to bind the
 * card) and closes; back or a touch outside closes without it.
 */
class QrActionDialog(context: Context) : AbsDialog<DlgIcCardConfirmBinding>(context) {

    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater): DlgIcCardConfirmBinding = DlgIcCardConfirmBinding.inflate(inflater)

    override fun setGravityCenter(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
    }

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
