/*
 * Lists ShowerInfo items in the second device layout at the bottom of the home screen. Each row is
 * inflated from RvDeviceStyleTwoCellBinding into a DeviceStyleTwoContentHolder. Each bind passes
 * the click listener and then the possibly null item to bindStyleTwo. No header holder is created.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ShowerInfo
import com.obroto.module.home.databinding.RvDeviceStyleTwoCellBinding
import com.obroto.module.home.view.holder.DeviceStyleTwoContentHolder

/**
 * 用途：首页底部设备模式二
 */
class DeviceStyleTwoAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<ShowerInfo?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RvDeviceStyleTwoCellBinding = RvDeviceStyleTwoCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceStyleTwoContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: ShowerInfo?, position: Int) {
        // The cast holds because onCreateContentHolder only returns DeviceStyleTwoContentHolder.
        // Any other holder type would throw ClassCastException.
        val holder: DeviceStyleTwoContentHolder = viewHolder as DeviceStyleTwoContentHolder
        // The listener is set on every bind, because a holder reused from another position must
        // still carry this adapter's listener.
        holder.setListener(listener)
        holder.bindStyleTwo(info)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * This is empty because onCreateHeaderHolder returns null.
     */
    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: ShowerInfo?, position: Int) {

    }

}
