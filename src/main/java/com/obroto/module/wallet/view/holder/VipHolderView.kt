/*
 * Binds a membership product to one page of a ConvenientBanner carousel: its name, current price,
 * struck-through original price when it differs, validity period and category.
 */
package com.obroto.module.wallet.view.holder

import android.graphics.Paint
import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.wallet.databinding.CbVipCellBinding

class VipHolderView(view: View?) : Holder<ProductInfo>(view) {

  /**
   * Bound in the property initializer; a null view throws NullPointerException here.
   */
  private val viewBinding: CbVipCellBinding = CbVipCellBinding.bind(view!!)

  // Views are bound in the constructor, since the super constructor calls this first
  override fun initView(view: View?) {
  }

  override fun updateUI(info: ProductInfo?) {
    info?.apply {
      viewBinding.titleText.text = this.name
      // Whole prices drop their decimals and others keep two: 12.0 shows as 12 and 12.5 as 12.50.
      val curPrice = if (this.curPrice != this.curPrice.toInt().toDouble()) {
        SystemUtil.formatNumber(this.curPrice, 2)
      } else SystemUtil.formatNumber(this.curPrice, 0)
      viewBinding.curPriceText.text = curPrice
      // The original price and its layout appear only when it differs exactly from the current
      // price; the strike-through and anti-alias flags replace the existing paint flags.
      if (this.curPrice != this.ogiPrice) {
        val ogiPrice = if (this.ogiPrice != this.ogiPrice.toInt().toDouble()) {
          SystemUtil.formatNumber(this.ogiPrice, 2)
        } else SystemUtil.formatNumber(this.ogiPrice, 0)
        viewBinding.ogiPriceText.text = ogiPrice
        viewBinding.ogiPriceText.paintFlags =
          Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        ViewVisibilityUtils.show(viewBinding.ogiPriceLayout)
      } else {
        ViewVisibilityUtils.hide(viewBinding.ogiPriceLayout)
      }
      // Zero days shows the unlimited text. Otherwise period 2 adds the month suffix and any other
      // value the day suffix, so 3 days with period 2 reads 3月.
      if (this.ls.days == 0) {
        viewBinding.expText.text = "不限"
      } else {
        val pt = if (this.period == 2) "月" else "天"
        viewBinding.expText.text = "${this.ls.days}$pt"
      }
      viewBinding.cataText.text = this.cata
    }
  }
}
