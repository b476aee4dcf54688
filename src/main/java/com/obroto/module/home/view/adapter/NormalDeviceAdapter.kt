/*
 * Lists NearbyDeviceData items in the basic device layout at the bottom of the home screen. Each
 * row is inflated from RvNormalDeviceCellBinding into a NormalDeviceContentHolder. Binding passes
 * the click listener, the item and the adapter-wide type to bindNormalDevice, so that one type
 * value is shared by all rows.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.NearbyDeviceData
import com.obroto.module.home.databinding.RvNormalDeviceCellBinding
import com.obroto.module.home.view.holder.NormalDeviceContentHolder

/**
 * 用途：首页底部设备基本模式
 */
class NormalDeviceAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<NearbyDeviceData?, RecyclerView.ViewHolder>(context, listener) {
    /**
     * This value is read at bind time for every row and defaults to 0. Changing it affects only
     * rows bound afterwards, so rows already on screen keep the old value until they are rebound.
     */
    var type = 0
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RvNormalDeviceCellBinding = RvNormalDeviceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalDeviceContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, data: NearbyDeviceData?, position: Int) {
        val holder: NormalDeviceContentHolder = viewHolder as NormalDeviceContentHolder
        holder.setListener(listener)
        // type is passed on every bind, so a holder recycled from another row always gets the
        // current value.
        holder.bindNormalDevice(data, type)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, data: NearbyDeviceData?, position: Int) {

    }

}
