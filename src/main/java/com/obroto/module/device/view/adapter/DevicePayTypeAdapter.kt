/*
 * Shows PayTypeInfo entries as payment-type cells in a RecyclerView with no header. Each cell is
 * inflated into a DevicePayTypeContentHolder. Each bind gives that holder the base click listener
 * and then the pay type.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.PayTypeInfo
import com.obroto.module.device.databinding.RvDevicePayTypeCellBinding
import com.obroto.module.device.view.holder.DevicePayTypeContentHolder

class DevicePayTypeAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<PayTypeInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the cell view itself.
        val binding = RvDevicePayTypeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DevicePayTypeContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: PayTypeInfo?,
        position: Int
    ) {
        val holder = holder as DevicePayTypeContentHolder
        // Reassigned on each bind so a recycled holder uses the current listener.
        holder.setOnItemClickListener(getOnItemClickListener())
        // bindPayType receives a nullable PayTypeInfo.
        holder.bindPayType(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: PayTypeInfo?,
        position: Int
    ) {
    }
}
