/*
 * Pages calendar months through a RecyclerView. setMonthPages replaces the backing list and
 * redraws. onCreateViewHolder builds an AttendanceMonthViewHolder with the item listener, and
 * onBindViewHolder hands it the page at that position. Item ids come from each MonthPage.
 */
package com.obroto.module.device.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.module.device.databinding.RvAttendanceStatisticsMonthCellBinding
import com.obroto.module.device.view.holder.AttendanceMonthViewHolder
import calendar.MonthPage

class AttendanceStatisticsMonthAdapter(
    val itemListener: AdapterView.OnItemClickListener
) : RecyclerView.Adapter<AttendanceMonthViewHolder?>() {
    val monthPages: MutableList<MonthPage> =
        ArrayList()

    init {
        // With stable ids on, getItemId must give each page a distinct id that does not change;
        // here that id is MonthPage.getId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttendanceMonthViewHolder {
        val binding = RvAttendanceStatisticsMonthCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttendanceMonthViewHolder(parent.context, binding, itemListener)
    }

    override fun onBindViewHolder(holder: AttendanceMonthViewHolder, position: Int) {
        holder.bindData(monthPages[position])
    }

    fun setMonthPages(monthPages: List<MonthPage>) {
        // Clearing and copying keeps this list separate from the caller's, so later edits to the
        // argument list don't change what is shown.
        this.monthPages.clear()
        this.monthPages.addAll(monthPages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return monthPages.size
    }

    override fun getItemId(position: Int): Long {
        return monthPages[position].getId()
    }
}
