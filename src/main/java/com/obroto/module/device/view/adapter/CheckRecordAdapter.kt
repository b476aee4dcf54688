/*
 * Shows AttendanceRecord entries as check-record cells in a RecyclerView with no header. Cells are
 * inflated into CheckRecordContentHolder. Each bind first sets the base click listener, then binds
 * the record.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.module.device.databinding.RvCheckRecordCellBinding
import com.obroto.module.device.view.holder.CheckRecordContentHolder

class CheckRecordAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<AttendanceRecord, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToParent false because the RecyclerView adds the cell view itself.
        val binding = RvCheckRecordCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckRecordContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: AttendanceRecord?,
        position: Int
    ) {
        val holder = holder as CheckRecordContentHolder
        // Set on every bind, since a recycled holder may have shown another position.
        holder.setOnItemClickListener(getOnItemClickListener())
        holder.bindData(item)
    }

    /**
     * Left empty because no header holder exists to bind.
     */
    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: AttendanceRecord?,
        position: Int
    ) {
    }


}
