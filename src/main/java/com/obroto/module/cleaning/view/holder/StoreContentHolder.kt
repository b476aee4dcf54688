/*
 * Fills one nearby-store row with name, enterprise, address and image, plus a service-type badge
 * and a distance badge. The service badge depends only on visit. The distance badge first checks
 * whether the store is paused, then whether it is beyond its range, and only then formats the
 * distance.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.module.cleaning.databinding.RvStoreCellsBinding

class StoreContentHolder(val binding: RvStoreCellsBinding) : ContentViewHolder(binding.root) {
    fun bind(info: EnterpriseNearInfo?) {
        binding.mTvName.text = info?.name
        binding.mTvEnterprise.text = info?.ep?.name
        binding.mTvAddress.text = info?.address?.detail
        // A visit of 1 selects the door-to-door style; any other value, including null, selects
        // the in-store style.
        if (info?.visit == 1) { // 上门取送
            binding.mLlServiceType.setBackgroundResource(R.drawable.gradient_ff7d03_ff9328_top_right_bottom_left_radius_25)
            binding.mIvServiceType.setImageResource(R.mipmap.ic_nearby_1)
            binding.mTvServiceType.text = "上门取送"
        } else { //  到店投递
            binding.mLlServiceType.setBackgroundResource(R.drawable.gradient_00d0f4_00d0f4_top_right_bottom_left_radius_25)
            binding.mIvServiceType.setImageResource(R.mipmap.ic_nearby_2)
            binding.mTvServiceType.text = "到店投递"
        }
        // A null distance counts as 0.0, which shows <100m when the store is open and in range.
        val distance = info?.address?.distance ?: 0.0
        // 暂停服务
        if (info?.status == 0) {
            binding.mTvDistance.text = "暂停服务"
            binding.mTvDistance.setTextColor(ResourceUtil.getColor(R.color.color_A1A1A1))
            binding.mTvDistance.setBackgroundResource(R.drawable.shape_f3f3f3_radius_8)
        } else {
            // 超出范围
            if (distance > (info?.range ?: 0.0)) { // 超出范围
                // A null range counts as 0.0, so any positive distance is then out of range.
                binding.mTvDistance.text = "超出范围"
                binding.mTvDistance.setTextColor(ResourceUtil.getColor(R.color.color_A1A1A1))
                binding.mTvDistance.setBackgroundResource(R.drawable.shape_f3f3f3_radius_8)
            } else {
                // Example: 2.5 gives 2.5km, 0.35 gives 350m after truncation and 0.05 gives <100m.
                // The first case already takes 1.0, so the second only covers 0.1 up to just under
                // 1.
                val text = when {
                    distance >= 1.0 -> { // 距离 >= 1公里，显示公里数
                        "${distance}km"
                    }

                    distance in 0.1..1.0 -> { // 距离 < 1公里，保留整数
                        "${(distance * 1000).toInt()}m"
                    }

                    else -> { // 距离 < 0.1公里，显示文案
                        "<100m"
                    }
                }
                binding.mTvDistance.text = text
                binding.mTvDistance.setTextColor(ResourceUtil.getColor(R.color.color_00D0F4))
                binding.mTvDistance.setBackgroundResource(R.drawable.shape_e7f8fa_radius_8)
            }
        }
        // ic_store_default is passed as the error image when the enterprise image is missing or
        // fails to load.
        ImageUtils.getInstance().loadImageWithError(
            itemView.context,
            binding.mIvStore,
            ImageUtils.getInstance().toImageUrl(info?.ep?.img),
            R.mipmap.ic_store_default
        )
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
