/*
 * Opens a date wheel at the bottom, at full width, on initialDate. On confirm it clamps the picked
 * day into startDate..endDate, calls back, then closes; the close icon closes without calling
 * back. Calendar months run 0-11, while the wheel and the callback use 1-12, hence the +1 and -1
 * here.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.obroto.lib.common.databinding.DlgDateWheelBinding
import java.util.Calendar

/**
 * Picks a day between [startDate] and [endDate], opening on [initialDate]; a day outside is moved to
 * the nearer end. The callback gets year, month (1-12) and day.
 */
class DateRangePickerDialog(
    context: Context,
    private val title: String?,
    private val startDate: Calendar,
    private val endDate: Calendar,
    private val initialDate: Calendar,
    private val onDateSelected: (year: Int, month: Int, day: Int) -> Unit
) : AbsDialog<DlgDateWheelBinding>(context) {

    override fun createBinding(inflater: LayoutInflater): DlgDateWheelBinding = DlgDateWheelBinding.inflate(inflater)

    override val atBottom = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let { binding.mTvTitle.text = it }
        binding.mIvClose.setOnClickListener { dismiss() }
        // Only the day part of initialDate is used, and this code does not clamp it, so the wheel
        // can open outside the range.
        binding.mDateWheelLayout.setDefaultValue(
            DateEntity.target(initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH) + 1, initialDate.get(Calendar.DAY_OF_MONTH))
        )
        binding.mTvConfirm.setOnClickListener {
            val wheel = binding.mDateWheelLayout
            val picked = clamp(wheel.selectedYear, wheel.selectedMonth, wheel.selectedDay)
            onDateSelected(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH))
            dismiss()
        }
    }

    private fun clamp(year: Int, month: Int, day: Int): Calendar {
        val picked = Calendar.getInstance().apply {
            // clear() zeroes every time field, so picked is midnight of the wheel's day and
            // compares by day alone.
            clear()
            set(year, month - 1, day)
        }
        // startDate and endDate are cut to midnight the same way. A pick on the first or last day
        // therefore counts as inside, and a returned bound carries no time of day.
        val start = dayOf(startDate)
        val end = dayOf(endDate)
        return when {
            picked.before(start) -> start
            picked.after(end) -> end
            else -> picked
        }
    }

    private fun dayOf(calendar: Calendar): Calendar = Calendar.getInstance().apply {
        clear()
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
