/*
 * Keeps the title, message and button texts in fields and copies them into the binding once it
 * exists. Setters called before show only store the text, onCreate applies what is stored, and
 * setters called after that update the views at once. The other setter names only forward to
 * setTitle, setMessage, setOkText, setCancelText and setListener.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obroto.lib.common.databinding.DlgCommonConfirmBinding
import listener.ConfirmListener

/**
 * Asks the user to confirm or cancel. Texts left unset (null) keep the layout's own; either button
 * closes the dialog after telling the listener.
 */
class ConfirmDialog(context: Context) : AbsDialog<DlgCommonConfirmBinding>(context), View.OnClickListener {

    private var title: String? = null
    private var message: String? = null
    private var okText: String? = null
    private var cancelText: String? = null
    private var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater): DlgCommonConfirmBinding = DlgCommonConfirmBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvConfirm.setOnClickListener(this)
        binding.mTvCancel.setOnClickListener(this)
        updateTexts()
    }

    private fun updateTexts() {
        // Before onCreate there is no binding, so this returns, and onCreate makes the first copy.
        if (!isBound) return
        show(binding.mTvTitle, title)
        show(binding.mTvContent, message)
        show(binding.mTvConfirm, okText)
        show(binding.mTvCancel, cancelText)
    }

    private fun show(view: TextView, text: String?) {
        // Only null keeps the layout's text; any other value, empty included, replaces it.
        if (text != null) view.text = text
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTexts()
    }

    fun setTitleText(title: String?) = setTitle(title)

    fun setMessage(message: String?) {
        this.message = message
        updateTexts()
    }

    fun setContent(message: String?) = setMessage(message)

    fun setOkText(text: String?) {
        okText = text
        updateTexts()
    }

    fun setConfirmText(text: String?) = setOkText(text)

    fun setPositiveText(text: String?) = setOkText(text)

    fun setCancelText(text: String?) {
        cancelText = text
        updateTexts()
    }

    fun setNegativeText(text: String?) = setCancelText(text)

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    fun setConfirmListener(listener: ConfirmListener?) = setListener(listener)

    override fun onClick(v: View?) {
        when (v) {
            // The listener runs before dismiss. A click on any other view returns early, and the
            // dialog stays open.
            binding.mTvConfirm -> listener?.onConfirm()
            binding.mTvCancel -> listener?.onCancel()
            else -> return
        }
        dismiss()
    }
}
