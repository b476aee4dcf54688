/*
 * Binds one dosing option into a goods cell, switching between two layouts and two colour schemes.
 * bindDosing picks the layout from the item's position field and the scheme from its
 * whetherOrNotToCheck flag, so a cell can take one of four looks. Each branch sets the visibility
 * of both dosingLayout and noNeedText, which lets a reused holder switch layouts without keeping
 * the previous item's visibility.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DosingInfo
import com.obroto.module.device.databinding.RvDeviceGoodsCellBinding

class DeviceGoodsContentHolder(val binding: RvDeviceGoodsCellBinding) : ContentViewHolder(binding.root) {

    override fun onLongClick(v: View) = false

    fun bindDosing(info: DosingInfo?) {
        // A null info fails this test (null == 3 is false) and falls to the else branch, which
        // shows the dosing layout in the unchecked scheme with null texts.
        if (info?.position == 3) {
            ViewVisibilityUtils.hide(binding.dosingLayout)
            ViewVisibilityUtils.show(binding.noNeedText)
            // Only the noNeedText styling changes here; its text is not set, and the hidden dosing
            // views keep whatever styling and text they last had.
            if (info?.whetherOrNotToCheck == true) {
                binding.noNeedText.setBackgroundResource(R.drawable.shape_24c0d5_radius_15)
                binding.noNeedText.setTextColor(ResourceUtil.getColor(R.color.white))
            } else {
                binding.noNeedText.setBackgroundResource(R.drawable.shape_f2f2f2_radius_15)
                binding.noNeedText.setTextColor(ResourceUtil.getColor(R.color.color_363636))
            }
        } else {
            ViewVisibilityUtils.show(binding.dosingLayout)
            ViewVisibilityUtils.hide(binding.noNeedText)
            if (info?.whetherOrNotToCheck == true) {
                binding.dosingIcon.setBackgroundResource(R.mipmap.gs_active)
                binding.dosingInfoLayout.setBackgroundResource(R.drawable.shape_24c0d5_top_radius_15)
                binding.dosingText.setTextColor(ResourceUtil.getColor(R.color.white))
                binding.priceText.setBackgroundResource(R.drawable.border_24c0d5_bottom_radius_15)
                binding.priceText.setTextColor(ResourceUtil.getColor(R.color.color_24C0D5))
            } else {
                binding.dosingIcon.setBackgroundResource(R.mipmap.gs_active_3)
                binding.dosingInfoLayout.setBackgroundResource(R.drawable.shape_9e9e9e_top_radius_15)
                binding.dosingText.setTextColor(ResourceUtil.getColor(R.color.color_5979FC))
                binding.priceText.setBackgroundResource(R.drawable.border_9e9e9e_bottom_radius_15)
                binding.priceText.setTextColor(ResourceUtil.getColor(R.color.color_5979FC))
            }
            binding.dosingText.text = info?.dosing
            binding.priceText.text = info?.price
        }
    }

}
