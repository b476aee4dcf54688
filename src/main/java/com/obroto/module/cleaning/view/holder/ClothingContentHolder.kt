/*
 * Binds a product into a grid cell: its name, current price and image, with a placeholder shown if
 * the image fails to load. When the current price differs from the original, it also shows the
 * original price struck through and the activity tip.
 */
package com.obroto.module.cleaning.view.holder

import android.graphics.Paint
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.cleaning.databinding.RvClothingCellBinding

class ClothingContentHolder(val binding: RvClothingCellBinding) : ContentViewHolder(binding.root) {
    fun bind(productInfo: ProductInfo ?) {
        // Both prices are formatted to two decimals before they are compared.
        val price = NumberUtil.formatDecimal(productInfo?.curPrice, 2)
        val og = NumberUtil.formatDecimal(productInfo?.ogiPrice, 2)

        binding.mTvName.text = productInfo?.name
        binding.mTvPrice.text = price
        // Compares the formatted strings, so two prices that format to the same two-decimal text
        // count as unchanged and the discount views stay hidden.
        if (price.equals(og)) {
            ViewVisibilityUtils.hide(binding.mTvOriginalPrice)
            binding.mTvOriginalPrice.text = ""

            ViewVisibilityUtils.hide(binding.mLlActivityTip)
        } else {
            ViewVisibilityUtils.show(binding.mTvOriginalPrice)
            binding.mTvOriginalPrice.text = "原价￥$og"
            // ORs in the strike-through flag, keeping the view's other paint flags.
            binding.mTvOriginalPrice.setPaintFlags(binding.mTvOriginalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

            ViewVisibilityUtils.show(binding.mLlActivityTip)
        }


        ImageUtils.getInstance().loadImageWithError(itemView.context, binding.mIvImg, ImageUtils.getInstance().toImageUrl(productInfo?.imgs), R.mipmap.img_placeholder_vertical)
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
