/*
 * Shows DevicePartInfo entries as device-mode cells in a RecyclerView with no header. Each cell is
 * inflated into a DeviceModeContentHolder. Each bind gives that holder the base click listener and
 * then the part.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.module.device.databinding.RvDeviceModeCellBinding
import com.obroto.module.device.view.holder.DeviceModeContentHolder

class DeviceModeAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DevicePartInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the cell view itself.
        val binding = RvDeviceModeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceModeContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DevicePartInfo?,
        position: Int
    ) {
        val holder = holder as DeviceModeContentHolder
        // Reassigned on each bind so a recycled holder uses the current listener.
        holder.setOnItemClickListener(getOnItemClickListener())
        // bindDevicePart receives a nullable DevicePartInfo.
        holder.bindDevicePart(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DevicePartInfo?,
        position: Int
    ) {
    }
}
