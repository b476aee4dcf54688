package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.lib.common.databinding.DlgTimePickerBinding

/**
 * Picks a day and an hour within opening hours given as HHmm numbers (start 800 and end 1830 offer
 * the hours 08 to 18). Confirming hands the choice to the listener and closes.
 */
class TimePickerDialog(context: Context, start: Int, end: Int) : AbsDialog<DlgTimePickerBinding>(context) {

    interface OnAddressPickedListener {
        /** month is 1-12; hour is two digits, "08". */
        fun onTimePicked(year: Int, month: Int, day: Int, hour: String?)
    }

    private val hours: List<String> =
        (start.coerceIn(0, 2400) / 100 until ((end.coerceIn(0, 2400) + 99) / 100).coerceAtMost(24)).map { "%02d".format(it) }

    private var listener: OnAddressPickedListener? = null

    fun setListener(listener: OnAddressPickedListener?) {
        this.listener = listener
    }

    override fun createBinding(inflater: LayoutInflater): DlgTimePickerBinding = DlgTimePickerBinding.inflate(inflater)

    override val atBottom = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.optionWheelLayout.setData(hours)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val date = binding.dateWheelLayout
            listener?.onTimePicked(
                date.selectedYear, date.selectedMonth, date.selectedDay,
                binding.optionWheelLayout.selectedItem as String?
            )
            dismiss()
        }
    }
}
