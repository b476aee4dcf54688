/*
 * Lists NearbyDeviceData items in the first device layout at the bottom of the home screen.
 * Creation inflates RvDeviceStyleOneCellBinding into a DeviceStyleOneContentHolder. Binding gives
 * that holder the click listener before it calls bindStyleOne with the item, which may be null
 * because the item type is nullable. No header holder is supplied.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.NearbyDeviceData
import com.obroto.module.home.databinding.RvDeviceStyleOneCellBinding
import com.obroto.module.home.view.holder.DeviceStyleOneContentHolder

/**
 * 用途：首页底部设备模式一
 */
class DeviceStyleOneAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<NearbyDeviceData?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RvDeviceStyleOneCellBinding = RvDeviceStyleOneCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceStyleOneContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, data: NearbyDeviceData?, position: Int) {
        val holder: DeviceStyleOneContentHolder = viewHolder as DeviceStyleOneContentHolder
        // The listener is set on every bind, since a recycled holder may come from any earlier
        // position.
        holder.setListener(listener)
        holder.bindStyleOne(data)
    }

    /**
     * Null means this adapter builds no header row, so the matching header bind stays empty.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, data: NearbyDeviceData?, position: Int) {

    }

}
