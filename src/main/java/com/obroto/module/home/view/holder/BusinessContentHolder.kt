/*
 * Fills one business list cell from a nullable EnterpriseInfo with its name, opening status,
 * address, a distance label, an hours range and an underlined link label. Long clicks are
 * declined, so the cell only reacts to taps.
 */
package com.obroto.module.home.view.holder

import android.graphics.Paint
import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.OpeningSettingInfo
import com.obroto.module.home.databinding.RvBusinessCellBinding

class BusinessContentHolder(val binding: RvBusinessCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    fun bindEnterprise(info:EnterpriseInfo?) {
        binding.mTvName.text = info?.name
        binding.mTvStatus.text = info?.opening?.openStatus()
        binding.mTvAddress.text = info?.addr?.fullAddress

        val distance:Double = info?.addr?.distance?:0.0
        // Distance is read as metres. 0, which is also what a missing value becomes, shows the
        // unknown label. 850 shows "<1KM". 2500 gives 2.5, which toInt truncates to "2KM".
        binding.mTvDistance.text = if(distance==0.0) "未知" else if(distance < 1000) "<1KM" else "${(distance/1000).toInt()}KM"
        // When opening data is missing, 0 is passed to convert instead of skipping the hours line.
        val startTime = OpeningSettingInfo.convert(info?.opening?.start?:0)
        val endTime = OpeningSettingInfo.convert(info?.opening?.end?:0)
        binding.mTvTime.text = "营业时间：${startTime} - ${endTime}"
        binding.mTvView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.mTvView.text = "查看可用设备"
    }
}
