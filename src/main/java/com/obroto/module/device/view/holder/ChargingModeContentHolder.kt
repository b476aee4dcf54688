/*
 * Draws one charging-mode option that shows its maximum duration in hours and minutes and its
 * price. The checked flag switches between a filled 24c0d5 header over a bordered price and an
 * outlined blue_5677FC style with a visible divider line. Every view's background and colour is
 * set in both branches, so a recycled cell takes on the new state fully.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DevicePartInfo
import com.obroto.module.device.databinding.RvChargingModeCellBinding

class ChargingModeContentHolder(private val binding: RvChargingModeCellBinding) :
    ContentViewHolder(binding.root) {

    fun bindData(info: DevicePartInfo?) {
        // A null info counts as unchecked.
        val whetherOrNotToCheck = info?.whetherOrNotToCheck == true
        if (whetherOrNotToCheck) {
            // Resource id 0 clears any background set by an earlier bind.
            binding.contentLayout.setBackgroundResource(0)
            ViewVisibilityUtils.hide(binding.lineView)
            binding.titleText.setBackgroundResource(R.drawable.shape_24c0d5_top_radius_15)
            binding.titleText.setTextColor(ResourceUtil.getColor(R.color.white))
            binding.priceText.setBackgroundResource(R.drawable.border_24c0d5_bottom_white_radius_15)
            binding.priceText.setTextColor(ResourceUtil.getColor(R.color.color_24C0D5))
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.border_5979fc_radius_15)
            ViewVisibilityUtils.setVisible(binding.lineView)
            binding.titleText.setBackgroundResource(0)
            binding.titleText.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
            binding.priceText.setBackgroundResource(0)
            binding.priceText.setTextColor(ResourceUtil.getColor(R.color.blue_5677FC))
        }
        // maxT is split into hours and minutes. For example, 150 gives h=2 and m=30, shown as
        // 2时30分, and 120 gives 2时. With a null info, h is null while m falls back to 0, so the
        // title reads null时.
        val h = info?.maxT?.div(60)
        val m = (info?.maxT?:0) % 60
        if (m > 0) {
            binding.titleText.text = "${h}时${m}分"
        } else {
            binding.titleText.text = "${h}时"
        }
        // The rate is printed unchanged after the yuan sign. A null info prints null.
        binding.priceText.text = "￥${info?.rate}"
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
