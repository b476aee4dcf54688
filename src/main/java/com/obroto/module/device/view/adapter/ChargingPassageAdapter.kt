/*
 * Shows DeviceSubsInfo entries as charging-passage cells with no header. Each cell is inflated
 * into a ChargingPassageContentHolder. Each bind gives the holder the base click listener, the
 * item and its position.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.module.device.databinding.RvChargingPassageCellBinding
import com.obroto.module.device.view.holder.ChargingPassageContentHolder

class ChargingPassageAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DeviceSubsInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvChargingPassageCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChargingPassageContentHolder(binding)
    }

    /**
     * Returning null leaves the list without a header holder.
     */
    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceSubsInfo?,
        position: Int
    ) {
        // The cast holds because onCreateContentHolder returns only ChargingPassageContentHolder.
        val holder = holder as ChargingPassageContentHolder
        holder.setOnItemClickListener(getOnItemClickListener())
        // The holder also receives the cell's index, for example 0 for the first passage.
        holder.bindData(item, position)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceSubsInfo?,
        position: Int
    ) {
    }
}
