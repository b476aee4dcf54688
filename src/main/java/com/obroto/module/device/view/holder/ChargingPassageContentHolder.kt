/*
 * Draws one charging passage cell, numbered from 1 and styled by its status and err code. Status
 * 99 with err 0 is free and has separate selected and unselected styles. Status 99 with any other
 * err is faulty. Every other status, including a null info, uses the grey in-use style and is
 * labelled disabled for 98. Every branch except the faulty one ends by setting the scale and
 * animating it to 1.1 when selected or 1.0 otherwise.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.AnimUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.module.device.databinding.RvChargingPassageCellBinding

class ChargingPassageContentHolder(private val binding: RvChargingPassageCellBinding) : ContentViewHolder(binding.root) {
    fun bindData(info: DeviceSubsInfo?, index: Int) {
        // The index is zero-based, so position 0 is labelled 1号.
        binding.descText.text = "${index + 1}号"
        if (info?.status == 99) {
            if (info?.err == 0) {
                binding.titleText.text = "空闲"
                // Only free passages have a distinct selected style, in 24c0d5. Unselected free
                // cells use 35b660.
                if (info?.isSelect == true) {
                    binding.titleLayout.setBackgroundResource(R.drawable.shape_24c0d5_top_radius_15)
                    binding.titleIcon.setBackgroundResource(R.mipmap.ic_pass_free_time1)
                    binding.descText.setBackgroundResource(R.drawable.border_24c0d5_bottom_white_radius_15)
                    binding.descText.setTextColor(ResourceUtil.getColor(R.color.color_24C0D5))
                } else {
                    binding.titleLayout.setBackgroundResource(R.drawable.shape_35b660_top_radius_15)
                    binding.titleIcon.setBackgroundResource(R.mipmap.ic_pass_free_time2)
                    binding.descText.setBackgroundResource(R.drawable.border_35b660_bottom_white_radius_15)
                    binding.descText.setTextColor(ResourceUtil.getColor(R.color.color_363636))
                }
            } else {
                binding.titleText.text = "故障"
                binding.titleLayout.setBackgroundResource(R.drawable.shape_fc4d5a_top_radius_15)
                binding.titleIcon.setBackgroundResource(R.mipmap.ic_pass_fault)
                binding.descText.setBackgroundResource(R.drawable.border_fc4d5a_bottom_white_radius_15)
                binding.descText.setTextColor(ResourceUtil.getColor(R.color.color_363636))
                // Faulty cells reset to 1x and return here, before the scale update below.
                binding.rootViewLayout.scaleX = 1f
                binding.rootViewLayout.scaleY = 1f
                AnimUtil.animateScale(binding.rootViewLayout, 1.0f, 300);
                return
            }
        } else {
            // Disabled and in-use passages share the grey styling, and only the label differs.
            if (info?.status == 98) {
                binding.titleText.text = "禁用"
            } else {
                binding.titleText.text = "使用中"
            }
            binding.titleLayout.setBackgroundResource(R.drawable.shape_bfbfbf_top_radius_15)
            binding.titleIcon.setBackgroundResource(R.mipmap.ic_pass_in_use)
            binding.descText.setBackgroundResource(R.drawable.border_bfbfbf_bottom_white_radius_15)
            binding.descText.setTextColor(ResourceUtil.getColor(R.color.color_363636))
        }
        // The view is first set to its target scale, so a recycled cell does not keep the scale
        // from its previous bind.
        binding.rootViewLayout.scaleX = if (info?.isSelect == true) 1.1f else 1f
        binding.rootViewLayout.scaleY = if (info?.isSelect == true) 1.1f else 1f
        if (info?.isSelect == true) {
            AnimUtil.animateScale(binding.rootViewLayout, 1.1f, 300);
        } else {
            AnimUtil.animateScale(binding.rootViewLayout, 1.0f, 300);
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
