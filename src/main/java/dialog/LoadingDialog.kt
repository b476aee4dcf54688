package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.obroto.lib.common.databinding.DlgLoadingBinding

/**
 * The spinner shown while a request runs. Back cancels it; a touch outside does not.
 */
class LoadingDialog(context: Context) : AbsDialog<DlgLoadingBinding>(context) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun createBinding(inflater: LayoutInflater): DlgLoadingBinding = DlgLoadingBinding.inflate(inflater)

    // Keeps the size of its content: no width is set.
    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
    }
}
