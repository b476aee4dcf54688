/*
 * Fills one product row with its image, the name with the quantity, and a total price of unit
 * price times count.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.cleaning.databinding.RvCleaningProductCellBinding
import com.obroto.lib.common.R

/**
 * 商品信息
 */
class ProductContentHolder(val binding: RvCleaningProductCellBinding) : ContentViewHolder(binding.root) {
    fun bind(info: ProductInfo?) {
        // 商品图片
        ImageUtils.getInstance().loadImageWithError(
            itemView.context,
            binding.mIvImg,
            ImageUtils.getInstance().toImageUrl(info?.imgs),
            R.mipmap.img_placeholder_vertical
        )
        // 商品名称
        binding.mTvTitle.text = info?.name + " X" + info?.count
        // 商品价格
        val moneyCount = info?.let {
            // The total is ogiPrice times count, and a null count counts as 0; for example 12.5 ×
            // 3 gives 37.5 before formatting to 2 decimals, and a null info shows 0.00.
            NumberUtil.formatDecimal((it.ogiPrice * (it.count ?: 0)), 2)
        } ?: "0.00"
        binding.mTvPrice.text = "￥$moneyCount"
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
