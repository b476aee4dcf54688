/*
 * Binds WorkOrderProgressData items into WorkOrderProgressContentHolder cells built from
 * RvWorkOrderProgressCellBinding. Each holder gets the adapter's click listener before its data is
 * bound. The header hooks create no holder and bind nothing.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.module.me.databinding.RvWorkOrderProgressCellBinding
import com.obroto.module.me.view.holder.WorkOrderProgressContentHolder

public class WorkOrderProgressAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<WorkOrderProgressData, RecyclerView.ViewHolder>(context, listener){
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvWorkOrderProgressCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WorkOrderProgressContentHolder(binding)
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: WorkOrderProgressData?,
        position: Int
    ) {
        // The cast assumes every content holder came from onCreateContentHolder above; a holder of
        // any other type would throw ClassCastException here.
        val holder = viewHolder as WorkOrderProgressContentHolder
        // The listener is set on every bind, not only at creation, so a recycled holder always
        // carries this adapter's listener.
        holder.setListener(listener)
        holder.bindProgress(data)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: WorkOrderProgressData?,
        position: Int
    ) {
    }
}
