/*
 * Binds a nearby-device cell. The icon comes from the dtype the caller passes in, not from the
 * data. The name and distance come from NearbyDeviceData.
 */
package com.obroto.module.home.view.holder

import android.view.View
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.NearbyDeviceData
import com.obroto.module.home.databinding.RvNormalDeviceCellBinding

class NormalDeviceContentHolder(val binding: RvNormalDeviceCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    fun bindNormalDevice(data: NearbyDeviceData?,dtype:Int) {
        binding.ivImg.setBackgroundResource(SystemUtil.getDeviceIcon(dtype,true))
        binding.tvName.text = data?.name
        // Distance is shown as the string the data already holds, with no formatting here.
        binding.tvDistance.text = data?.distance
    }
}
