/*
 * Minimal cell that shows only the name from NearbyDeviceData and declines long clicks. A null
 * data or name leaves the text empty.
 */
package com.obroto.module.home.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.NearbyDeviceData
import com.obroto.module.home.databinding.RvDeviceStyleOneCellBinding

class DeviceStyleOneContentHolder(val binding: RvDeviceStyleOneCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    fun bindStyleOne(data: NearbyDeviceData?) {
        binding.tvName.text = data?.name
    }
}
