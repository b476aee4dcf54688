/*
 * Shows the usage of one device allowance in the wallet: the device name and a used-and-remaining
 * line. When limit is zero or below, it shows a no-limit text instead.
 */
package com.obroto.module.wallet.view.holder

import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.DeviceUnitUtil
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.module.wallet.databinding.RvWalletVipCellBinding

class WalletVipHolder(binding: RvWalletVipCellBinding) : ContentViewHolder(binding.root) {

  private val viewBinding = binding

  fun bindPromotion(type: PromotionType?) {
    type?.let {
      var unit = it.unit
      if (unit == "") {
        unit = DeviceUnitUtil.getUnit(it.dtype)
      }
      viewBinding.mTvName.text = DeviceType.getDescription(it.dtype)
      viewBinding.mTvUsed.text = if (it.limit > 0) {
        // Remaining is limit minus used and never goes below zero: a limit of 10 with 12 used
        // gives 0.
        var remain = it.limit - it.used
        if (remain < 0) {
          remain = 0.0
        }
        // Hair-drier values go through AppUtil.formatTime as whole numbers truncated to Long and
        // carry no unit; other types use formatPrice followed by the unit.
        if (type.dtype == DeviceType.HAIR_DRIER.type) {
          "已使用${AppUtil.formatTime(type.used.toLong())}，剩余${
            AppUtil.formatTime(
              remain.toLong()
            )
          }"
        } else {
          "已使用${NumberUtil.formatPrice(type.used)}${unit}，剩余${
            NumberUtil.formatPrice(
              remain
            )
          }${unit}"
        }
      } else {
        "无限制"
      }
    }
  }

}
