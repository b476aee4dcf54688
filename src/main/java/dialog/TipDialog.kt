package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.lib.common.databinding.DlgCommonOkBinding

/**
 * A notice with one button that closes it. Texts left unset keep the layout's own.
 */
class TipDialog(context: Context) : AbsDialog<DlgCommonOkBinding>(context) {

    private var title: String? = null
    private var message: String? = null

    override fun createBinding(inflater: LayoutInflater): DlgCommonOkBinding = DlgCommonOkBinding.inflate(inflater)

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
