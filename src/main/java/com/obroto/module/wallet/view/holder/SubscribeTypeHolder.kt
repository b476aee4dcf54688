/*
 * Fills a subscription plan card with name, description and current price. When the plan is
 * discounted, it also shows the struck-through original price and the saving. The selected card is
 * drawn wider with its own background.
 */
package com.obroto.module.wallet.view.holder

import android.graphics.Paint
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.wallet.databinding.RvSubscribeTypeCellBinding

class SubscribeTypeHolder(binding: RvSubscribeTypeCellBinding) : ContentViewHolder(binding.root) {

  private val viewBinding = binding

  fun bindProduct(info: ProductInfo?) {
    viewBinding.mTvTitle.text = info?.name
    viewBinding.mTvDesc.text = info?.desc
    val curText = NumberUtil.formatPrice(info?.curPrice ?: 0.0)
    val ogiText = NumberUtil.formatPrice(info?.ogiPrice ?: 0.0)
    // Compares the formatted texts, not the doubles, so prices that differ only past formatPrice's
    // default precision count as equal, and the original price and discount badge stay hidden.
    if (curText == ogiText) {
      ViewVisibilityUtils.hide(viewBinding.mTvOgiPrice)
      ViewVisibilityUtils.hide(viewBinding.mLlDiscount)
    } else {
      ViewVisibilityUtils.show(viewBinding.mTvOgiPrice)
      ViewVisibilityUtils.show(viewBinding.mLlDiscount)
    }
    viewBinding.mTvCurPrice.text = curText
    viewBinding.mTvOgiPrice.text = "￥$ogiText"
    // The saving is original minus current, with nulls taken as 0: prices of 30 and 25 give 5.
    val discountPrice = (info?.ogiPrice ?: 0.0) - (info?.curPrice ?: 0.0)
    viewBinding.mTvDiscount.text = "￥" + NumberUtil.formatPrice(discountPrice)
    // 设置划线
    viewBinding.mTvOgiPrice.paintFlags =
      viewBinding.mTvOgiPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    // 设置是否选中
    val layout = viewBinding.mLlRootView
    if (info != null && info.isSelected) {
      // The params are changed and then set back, because assigning layoutParams is what triggers
      // a new layout; selected cards use dp_220, the others dp_210.
      val params = layout.layoutParams
      params.width = ResourceUtil.getDimen(com.victor.screen.match.library.R.dimen.dp_220)
      layout.layoutParams = params
      layout.setBackgroundResource(R.drawable.layer_list_subscribe_type)
    } else {
      val params = layout.layoutParams
      params.width = ResourceUtil.getDimen(com.victor.screen.match.library.R.dimen.dp_210)
      layout.layoutParams = params
      layout.setBackgroundResource(R.drawable.shape_ebebeb_top_right_radius_50)
    }
  }

  override fun onLongClick(v: View): Boolean {
    return false
  }

}
