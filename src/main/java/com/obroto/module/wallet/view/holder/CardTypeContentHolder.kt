/*
 * Fills a device-permission cell with a fixed device icon and a label chosen by matching the
 * permission type against the DevicePermType codes.
 */
package com.obroto.module.wallet.view.holder

import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.enums.DevicePermType
import com.obroto.module.wallet.databinding.RvCardTypeCellBinding

class CardTypeContentHolder(binding: RvCardTypeCellBinding) : ContentViewHolder(binding.root) {

  private val viewBinding = binding

  fun bindType(permType: Int?) {
    viewBinding.mIvImg.setBackgroundResource(R.mipmap.ic_dev_50)
    // A null or unmatched type falls through to the last branch's generic label.
    val text = when (permType) {
      DevicePermType.CHARGE.type -> "充值"
      DevicePermType.DATA_ANALYSIS.type -> "数据分析"
      DevicePermType.APPLY_TEL_PHONE.type -> "电话机"
      DevicePermType.ACCESS_CONTROL.type -> "智能锁/门禁"
      DevicePermType.PAY.type -> "缴费"
      else -> "未知"
    }
    viewBinding.mTvTitle.text = text
  }

}
