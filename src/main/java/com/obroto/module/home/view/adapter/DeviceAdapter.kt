/*
 * Backs a banner with a fixed list of DeviceInfo items that is handed to BannerAdapter at
 * construction. Each page is inflated from RvDeviceCellBinding into a DeviceContentHolder, whose
 * bindDevice fills it with one device.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.obroto.lib.coremodel.data.bean.DeviceInfo
import com.obroto.module.home.databinding.RvDeviceCellBinding
import com.obroto.module.home.view.holder.DeviceContentHolder
import com.youth.banner.adapter.BannerAdapter

/**
 * 用途：我的设备
 */
class DeviceAdapter(val context: Context?, data: List<DeviceInfo>) : BannerAdapter<DeviceInfo, DeviceContentHolder>(data) {
    override fun onBindView(holder: DeviceContentHolder, data: DeviceInfo, position: Int, size: Int) {
        (viewHolder as DeviceContentHolder).bindDevice(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): DeviceContentHolder {
        // attachToRoot is false, so the parent's layout params apply but the view is not added to
        // the parent here.
        val binding = RvDeviceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceContentHolder(binding)
    }

}
