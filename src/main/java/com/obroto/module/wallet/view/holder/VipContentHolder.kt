/*
 * Shows one device allowance inside a membership: the device name, its icon, and a limit line
 * whose text depends on the sign of limit.
 */
package com.obroto.module.wallet.view.holder

import com.obroto.lib.common.util.DeviceUnitUtil
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.lib.coremodel.data.enums.DeviceType
import com.obroto.module.wallet.databinding.RvVipCellBinding

class VipContentHolder(binding: RvVipCellBinding) : ContentViewHolder(binding.root) {

    private val viewBinding = binding

    fun bindPromotion(type: PromotionType?) {
        type?.let {
            // A positive limit shows the amount plus a unit, falling back to the device type's
            // unit when the promotion's own unit is empty.
            if (it.limit > 0) {
                var unit = it.unit
                if (unit == "") {
                    unit = DeviceUnitUtil.getUnit(it.dtype)
                }
                viewBinding.mTvSub.text =
                    if (type.dtype == DeviceType.HAIR_DRIER.type) {
                        // Hair-drier limits are divided by 60 and shown with no decimals, so 120
                        // becomes 2; other types print the raw double, such as 10.0.
                        SystemUtil.formatNumber((it.limit / 60), 0) + unit
                    } else {
                        it.limit.toString() + unit
                    }
                ViewVisibilityUtils.show(viewBinding.mTvSub)
            } else if (it.limit == 0.0) {
                viewBinding.mTvSub.text = "不限"
                ViewVisibilityUtils.show(viewBinding.mTvSub)
            } else {
                ViewVisibilityUtils.hide(viewBinding.mTvSub)
            }
            viewBinding.mTvTitle.text = DeviceType.getDescription(it.dtype)
            viewBinding.mIvImg.setImageResource(SystemUtil.getDeviceIcon(it.dtype, true))
        }
    }
}
