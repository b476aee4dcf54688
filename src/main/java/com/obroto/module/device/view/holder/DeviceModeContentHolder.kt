/*
 * Binds a device mode entry into a cell whose image and price badge reflect two independent flags.
 * whetherOrNotToCheck chooses the image variant and colour family, and SystemUtil.isPartSelected
 * chooses between the bordered and filled price background within that family, giving four styles
 * in all.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.FormatUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.module.device.databinding.RvDeviceModeCellBinding

class DeviceModeContentHolder(val binding: RvDeviceModeCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View) = false

    fun bindDevicePart(info: DevicePartInfo?) {
        // Each of the four branches sets both the background and the text colour of tvPrice, so a
        // reused holder never keeps the previous item's price style.
        if (info?.whetherOrNotToCheck == true) {
            binding.ivImg.setBackgroundResource(SystemUtil.getModeBackground(info, true))
            if (SystemUtil.isPartSelected(info)) {
                binding.tvPrice.setBackgroundResource(R.drawable.border_24c0d5_radius_10)
                binding.tvPrice.setTextColor(ResourceUtil.getColor(R.color.white))
            } else {
                binding.tvPrice.setBackgroundResource(R.drawable.bg_5edce3_radius_20)
                binding.tvPrice.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        } else {
            binding.ivImg.setBackgroundResource(SystemUtil.getModeBackground(info, false))
            if (SystemUtil.isPartSelected(info)) {
                binding.tvPrice.setBackgroundResource(R.drawable.border_5677fc_radius_10)
                binding.tvPrice.setTextColor(ResourceUtil.getColor(R.color.color_5979FC))
            } else {
                binding.tvPrice.setBackgroundResource(R.drawable.bg_40bbfd_radius_20)
                binding.tvPrice.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        }
        // Text is set after styling, whichever branch ran; a null rate is passed on to FormatUtil
        // unchanged.
        binding.tvPrice.text = "￥ ${FormatUtil.formatNumber(info?.rate, 2)}"
        binding.tvTitle.text = info?.name
    }

}
