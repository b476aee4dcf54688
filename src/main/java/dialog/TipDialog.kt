package dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.obroto.lib.common.databinding.DlgCommonOkBinding
import com.obroto.lib.common.util.ScreenUtil

/**
 * A notice with one button that closes it. Texts left unset keep the layout's own.
 */
class TipDialog(context: Context) : AbsDialog<DlgCommonOkBinding>(context) {

    private var title: String? = null
    private var message: String? = null

    override fun createBinding(inflater: LayoutInflater): DlgCommonOkBinding = DlgCommonOkBinding.inflate(inflater)

    override fun setGravityCenter(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvConfirm.setOnClickListener { dismiss() }
        updateTexts()
    }

    private fun updateTexts() {
        if (!isBound) return
        title?.let { binding.mTvTitle.text = it }
        message?.let { binding.mTvContent.text = it }
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTexts()
    }

    fun setMessage(message: String?) {
        this.message = message
        updateTexts()
    }
}
