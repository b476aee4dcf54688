/*
 * Shows DosingInfo entries as goods cells in a RecyclerView with no header. Each cell is inflated
 * into a DeviceGoodsContentHolder. Each bind passes the base click listener and then the dosing
 * item to that holder.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DosingInfo
import com.obroto.module.device.databinding.RvDeviceGoodsCellBinding
import com.obroto.module.device.view.holder.DeviceGoodsContentHolder

class DeviceGoodsAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DosingInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the cell view itself.
        val binding = RvDeviceGoodsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceGoodsContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DosingInfo?,
        position: Int
    ) {
        val holder = holder as DeviceGoodsContentHolder
        // Reassigned on each bind so a recycled holder uses the current listener.
        holder.setOnItemClickListener(getOnItemClickListener())
        // bindDosing receives a nullable DosingInfo.
        holder.bindDosing(item)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DosingInfo?,
        position: Int
    ) {
    }
}
