/*
 * Holds one month page of the attendance calendar as a grid of day cells. Each holder owns its own
 * day adapter, which receives the item click listener. bindData swaps in the page's days.
 */
package com.obroto.module.device.view.holder

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.MonthPage
import com.obroto.module.device.databinding.RvAttendanceStatisticsMonthCellBinding
import com.obroto.module.device.view.adapter.AttendanceStatisticsDayAdapter

class AttendanceMonthViewHolder(val context: Context?,
    private val binding: RvAttendanceStatisticsMonthCellBinding,
    private val listener: AdapterView.OnItemClickListener,) :
    RecyclerView.ViewHolder(binding.root) {
    private val dayAdapter = AttendanceStatisticsDayAdapter(context, listener)

    init {
        // Seven columns give one row per week.
        binding.monthPageList.layoutManager = GridLayoutManager(binding.monthPageList.context, 7)
        binding.monthPageList.adapter = dayAdapter
        // Nested scrolling, overscroll effects and item animations are all turned off, so the
        // inner grid stays still inside the outer list and day updates redraw without animation.
        binding.monthPageList.isNestedScrollingEnabled = false
        binding.monthPageList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.monthPageList.itemAnimator = null
    }

    fun bindData(monthPage: MonthPage) {
        dayAdapter.days = monthPage.days
    }
}
