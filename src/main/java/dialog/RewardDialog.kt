package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.module.home.databinding.DlgScoreBinding
import listener.ConfirmListener

/**
 * Shows the points a finished task earned. The button (its text from setText) confirms, the close
 * row cancels; both close the dialog.
 */
class RewardDialog(context: Context) : AbsDialog<DlgScoreBinding>(context) {

    private var score = 0
    private var text: String? = null
    private var callback: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater): DlgScoreBinding = DlgScoreBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding.countText.text = "+$score"
        binding.tipCountText.text = score.toString()
        text?.let { binding.submitText.text = it }
        binding.submitText.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        binding.closeLayout.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
    }

    fun setScore(score: Int) {
        this.score = score
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun setCallback(callback: ConfirmListener?) {
        this.callback = callback
    }
}
