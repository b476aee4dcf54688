/*
 * Shows WorkOrderProgressData entries as OrderProgressContentHolder rows, one per step. Each row
 * gets the listener and its bind position as a step number before its data is bound.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.module.cleaning.databinding.RvOrderProgressCellBinding
import com.obroto.module.cleaning.view.holder.OrderProgressContentHolder

class OrderProgressAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<WorkOrderProgressData, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed for
        // layout params only.
        val binding =
            RvOrderProgressCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderProgressContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: WorkOrderProgressData?,
        position: Int
    ) {
        // The cast holds for holders made by onCreateContentHolder above; any other holder type
        // throws ClassCastException here.
        val holder = viewHolder as OrderProgressContentHolder
        holder.setListener(listener)
        // The position given to this hook is used directly as the step, so the first entry gets
        // step 0 and the third gets step 2. It is set on every bind because a recycled holder
        // carries its old step.
        holder.setStep(position)
        holder.bind(data)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: WorkOrderProgressData?,
        position: Int
    ) {

    }

}
