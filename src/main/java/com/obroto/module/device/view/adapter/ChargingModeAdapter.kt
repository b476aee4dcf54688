/*
 * Shows DevicePartInfo entries as charging-mode cells with no header. Each cell is inflated into a
 * ChargingModeContentHolder. On every bind the holder is given the base adapter's click listener
 * and then its item.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.module.device.databinding.RvChargingModeCellBinding
import com.obroto.module.device.view.holder.ChargingModeContentHolder

class ChargingModeAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DevicePartInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvChargingModeCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChargingModeContentHolder(binding)
    }

    /**
     * No header holder is built, so onBindHeaderHolder below has nothing to bind.
     */
    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DevicePartInfo?,
        position: Int
    ) {
        val holder = holder as ChargingModeContentHolder
        // Set again on each bind because a recycled holder comes back for other positions.
        holder.setOnItemClickListener(getOnItemClickListener())
        // The item is nullable and is passed on unchanged.
        holder.bindData(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DevicePartInfo?,
        position: Int
    ) {
    }
}
