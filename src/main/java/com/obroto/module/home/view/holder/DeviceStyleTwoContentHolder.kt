/*
 * Shows a shower entry's name, its total device count and its free count.
 */
package com.obroto.module.home.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ShowerInfo
import com.obroto.module.home.databinding.RvDeviceStyleTwoCellBinding

class DeviceStyleTwoContentHolder(val binding: RvDeviceStyleTwoCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    fun bindStyleTwo(info:ShowerInfo?) {
        binding.tvName.text = info?.name
        // Counts go straight into string templates, so a null info or count prints the literal
        // "null".
        binding.tvValidCount.text = "总设备${info?.validCount}台"
        binding.tvFreeCount.text = "${info?.freeCount}"
    }
}
