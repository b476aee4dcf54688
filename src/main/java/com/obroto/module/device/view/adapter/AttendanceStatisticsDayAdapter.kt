/*
 * Lists one month's CalendarDay cells in a RecyclerView with no header. Assigning days hands the
 * list to the base adapter's setData. onCreateContentHolder inflates each cell into an
 * AttendanceDayViewHolder, and onBindContentHolder gives that holder the base click listener and
 * its day.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.device.databinding.RvAttendanceStatisticsDayCellBinding
import com.obroto.module.device.view.holder.AttendanceDayViewHolder
import calendar.CalendarDay

class AttendanceStatisticsDayAdapter(
    context: Context?,
    listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<CalendarDay?, RecyclerView.ViewHolder>(context, listener) {

    /** The month's day cells; setting them shows them. */
    var days: List<CalendarDay> = emptyList()
        set(value) {
            // The field is stored before setData runs, so reading days during the update already
            // returns the new list. Assigning the same list again still calls setData.
            field = value
            setData(value)
        }
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvAttendanceStatisticsDayCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttendanceDayViewHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // This adapter builds no header holder.
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: CalendarDay?,
        position: Int
    ) {
        // The cast holds because onCreateContentHolder returns only AttendanceDayViewHolder.
        val holder = holder as AttendanceDayViewHolder
        holder.setOnItemClickListener(getOnItemClickListener())
        // The day may be null, since the base adapter is typed on CalendarDay?.
        holder.bindData(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: CalendarDay?,
        position: Int
    ) {
    }
}
