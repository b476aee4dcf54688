/*
 * Renders one day cell of the attendance statistics calendar from a CalendarDay. Text colour and
 * the circle background follow the same priority: selected, then today, then other days. A small
 * state dot shows the day's abnormal code. A null day prints "null" as its text and falls through
 * to the grey colour and transparent background.
 */
package com.obroto.module.device.view.holder

import android.graphics.Color
import android.view.View
import calendar.CalendarDay
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.device.databinding.RvAttendanceStatisticsDayCellBinding

class AttendanceDayViewHolder(private val binding: RvAttendanceStatisticsDayCellBinding) : ContentViewHolder(binding.root) {

    fun bindData(day: CalendarDay?) {
        binding.dayText.text = "${day?.day}"
        binding.dayText.setTextColor(
            when {
                day?.isSelected == true -> Color.WHITE
                day?.isToday == true -> ResourceUtil.getColor(R.color.color_058CFF)
                day?.isCurrentMonth == true -> ResourceUtil.getColor(R.color.color_484848)
                else -> ResourceUtil.getColor(R.color.color_c4c4c4)
            })
        // Code 0 hides the dot but keeps its space, 1 shows it in blue_5677FC and 2 shows it in
        // color_FF8891. Any other value, or a null day, leaves the dot as its previous bind set
        // it.
        when (day?.abnormal) {
            0 -> {
                ViewVisibilityUtils.invisible(binding.stateView)
                binding.stateView.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.white))
            }
            1 -> {
                ViewVisibilityUtils.setVisible(binding.stateView)
                binding.stateView.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.blue_5677FC))
            }
            2 -> {
                ViewVisibilityUtils.setVisible(binding.stateView)
                binding.stateView.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_FF8891))
            }
        }
        // Selected days get the filled circle and today gets the light circle. Other days are
        // cleared to transparent so a reused cell loses an earlier circle.
        if (day?.isSelected == true) {
            binding.dayText.setBackgroundResource(R.drawable.circle_5677fc)
        } else if (day?.isToday == true) {
            binding.dayText.setBackgroundResource(R.drawable.circle_e0f1ff)
        } else {
            binding.dayText.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
