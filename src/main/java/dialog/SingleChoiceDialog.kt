package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.lib.common.databinding.DlgOptionWheelBinding

/**
 * Picks one of [options] on a wheel; confirming hands its position and text to [onSelected].
 */
class SingleChoiceDialog(
    context: Context,
    private val title: String?,
    private val options: List<String>,
    private val onSelected: (position: Int, text: String) -> Unit
) : AbsDialog<DlgOptionWheelBinding>(context) {

    override fun createBinding(inflater: LayoutInflater): DlgOptionWheelBinding = DlgOptionWheelBinding.inflate(inflater)

    override val atBottom = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let { binding.tvTitle.text = it }
        binding.optionWheelLayout.setData(options)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val position = binding.optionWheelLayout.selectedPosition
            if (position in options.indices) onSelected(position, options[position])
            dismiss()
        }
    }
}
