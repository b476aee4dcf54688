/*
 * Binds one product row. It loads the product's image into c with a default fallback, writes the
 * name into f and the line total into e, and shows a count in d only for delivery and retail
 * products.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.PriceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.module.me.databinding.RvProductCellBinding

class ProductContentHolder(private val binding: RvProductCellBinding) :
    ContentViewHolder(binding.root) {

    fun bindProduct(info: ProductInfo?) {
        ImageUtils.getInstance()
            .loadImageWithError(
                itemView.context, binding.c,
                ImageUtils.getInstance().toImageUrl(info?.imgs), R.mipmap.ic_798_def
            )
        binding.f.text = info?.name
        // For any other type, or a null count, d is hidden on purpose so a reused row never keeps
        // the previous product's count.
        if (info?.type == ProductType.DELIVERY.type || info?.type == ProductType.RETAIL.type) {
            info.count?.let {
                binding.d.text = "×$it"
                ViewVisibilityUtils.show(binding.d)
            } ?: ViewVisibilityUtils.hide(binding.d)
        } else {
            ViewVisibilityUtils.hide(binding.d)
        }
        // A null count counts as zero, and a null info gives "0.00". For example, ogiPrice 12.5
        // with count 3 passes 37.5 to be formatted to two decimals.
        val total =
            info?.let { PriceUtil.formatDecimal(it.ogiPrice * (it.count ?: 0), 2) } ?: "0.00"
        binding.e.text = total
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
