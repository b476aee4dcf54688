/*
 * Shows DeviceInfo entries as device-list cells in a RecyclerView with no header. Each cell is
 * inflated into a DeviceListContentHolder. Each bind sets the base click listener on that holder
 * and then hands it the device.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.module.device.databinding.RvDeviceListCellBinding
import com.obroto.module.device.view.holder.DeviceListContentHolder

class DeviceListAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DeviceInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the cell view itself.
        val binding = RvDeviceListCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceListContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceInfo?,
        position: Int
    ) {
        val holder = holder as DeviceListContentHolder
        // Reassigned on each bind so a recycled holder uses the current listener.
        holder.setOnItemClickListener(getOnItemClickListener())
        // bindDevice receives a nullable DeviceInfo.
        holder.bindDevice(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceInfo?,
        position: Int
    ) {
    }
}
