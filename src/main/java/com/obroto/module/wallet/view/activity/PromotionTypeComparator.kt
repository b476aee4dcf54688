/*
 * Orders PromotionType items by their dtype in ascending natural order.
 */
package com.obroto.module.wallet.view.activity

import com.obroto.lib.coremodel.data.bean.PromotionType

class PromotionTypeComparator : Comparator<PromotionType> {
    override fun compare(o1: PromotionType, o2: PromotionType): Int {
        // compareValues puts a null before any non-null value.
        return compareValues(o1.dtype, o2.dtype)
    }
}
