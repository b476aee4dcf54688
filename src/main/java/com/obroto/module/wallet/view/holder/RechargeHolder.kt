/*
 * Draws one recharge product tile: the price, an optional bonus derived from the gap between the
 * original and current price, and a selected or plain style. Every branch sets both states of each
 * view, so a recycled holder does not keep the previous product's look.
 */
package com.obroto.module.wallet.view.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.wallet.databinding.RvProdCellBinding

class RechargeHolder(binding: RvProdCellBinding) : ContentViewHolder(binding.root) {

  private val viewBinding = binding

  @SuppressLint("SetTextI18n")
  fun bindProduct(info: ProductInfo?) {
    // A current price of -1.0 swaps the price for the tip text; the price text is still written
    // below, only hidden.
    if (info?.curPrice == -1.0) {
      ViewVisibilityUtils.show(viewBinding.mTvTip)
      ViewVisibilityUtils.hide(viewBinding.mTvPrice)
    } else {
      ViewVisibilityUtils.hide(viewBinding.mTvTip)
      ViewVisibilityUtils.show(viewBinding.mTvPrice)
    }
    viewBinding.mTvPrice.text = NumberUtil.formatPrice(info?.curPrice, 2) + "元"
    // Missing prices count as 0: an original price of 120 and a current price of 100 give a bonus
    // of 20, shown to two decimals.
    val giveAmount = (info?.ogiPrice ?: 0.0) - (info?.curPrice ?: 0.0)
    if (giveAmount > 0) {
      viewBinding.mTvGive.visibility = View.VISIBLE
      viewBinding.mIvIco.visibility = View.VISIBLE
      viewBinding.mTvGive.text = "赠送" + NumberUtil.formatPrice(giveAmount, 2) + "元"
    } else {
      viewBinding.mTvGive.visibility = View.GONE
      viewBinding.mIvIco.visibility = View.GONE
      viewBinding.mTvGive.text = ""
    }
    // Selected tiles get the blue rounded background with white text; the others get the light
    // grey one.
    if (info != null && info.isSelected) {
      itemView.background = ResourceUtil.getDrawable(R.drawable.shape_5677fc_radius_20)
      viewBinding.mTvPrice.setTextColor(Color.WHITE)
      viewBinding.mTvGive.setTextColor(Color.WHITE)
    } else {
      itemView.background = ResourceUtil.getDrawable(R.drawable.shape_f5f5f5_radius_20)
      viewBinding.mTvPrice.setTextColor(Color.BLACK)
      viewBinding.mTvGive.setTextColor(Color.GRAY)
    }
  }
}
