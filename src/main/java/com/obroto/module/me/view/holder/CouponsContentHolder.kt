/*
 * Fills one coupon cell from CouponsData with the name, a date line picked by status, an optional
 * merchant restriction, the amount as a fixed sum or a discount, the minimum-spend condition, a
 * status badge and a product-type label. The badge branch also moves mTvLimit right by dp_64
 * whenever a badge is shown and resets that margin to 0 when it is hidden. Each field is written
 * on each call, except the badge and the margin, which stay untouched when status matches none of
 * UNUSED, USED or EXPIRED.
 */
package com.obroto.module.me.view.holder

import android.view.View
import android.view.ViewGroup
import com.obroto.lib.common.R.drawable
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.enums.CouponsType
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.module.me.databinding.RvCouponsCellBinding
import com.victor.screen.match.library.R

/**
 * desc :优惠券
 */
class CouponsContentHolder(val binding: RvCouponsCellBinding) :
    ContentViewHolder(binding.root) {
    /**
     * Read only at the start of bindInfo, so the owner must set it before binding for the tip to
     * match.
     */
    var tipShown = false
    fun bindInfo(data: CouponsData?) {
        if (tipShown) {
            ViewVisibilityUtils.show(binding.mTvTip)
        } else {
            ViewVisibilityUtils.hide(binding.mTvTip)
        }
        binding.mTvName.text = data?.promo?.name
        val begin = TimeUtil.formatTime(data?.promo?.begin ?: 0, "yyyy-MM-dd")
        val end = TimeUtil.formatTime(data?.promo?.end ?: 0, "yyyy-MM-dd")
        // Passes the formatted yyyy-MM-dd end string. For an unused coupon ending today, the line
        // shows only hour and minute, for example 今日 18:00 到期.
        val today = TimeUtil.isToday(end)
        if (today && data?.status == CouponsType.UNUSED.value) {
            val time = TimeUtil.formatTime(data?.promo?.end ?: 0, "HH:mm")
            binding.mTvDate.text = "今日 $time 到期"
        } else if (data?.status == CouponsType.USED.value) {
            val used = TimeUtil.formatTime(data?.utime ?: 0, "yyyy-MM-dd HH:mm") + " 已使用"
            binding.mTvDate.text = used
        } else {
            binding.mTvDate.text = begin + " 至 " + end
        }
        val service = data?.promo?.ep?.name
        if (service.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.mTvDescription)
            binding.mTvDescription.text = ""
        } else {
            ViewVisibilityUtils.show(binding.mTvDescription)
            binding.mTvDescription.text = "仅用于$service"
        }
        // Fixed coupons show discount as a money amount with the 元 unit. Otherwise discount is a
        // rate multiplied by 10, so 0.85 gives 8.5, which formatDecimal rounds to two places
        // before it is shown with the 折 unit.
        if (data?.promo?.fixed == true) {
            val discount = data.promo?.discount ?: 0.00
            binding.mTvMoney.text = NumberUtil.formatNumber(discount)
            binding.mTvUnit.text = "元"
        } else {
            val discount = data?.promo?.discount?.times(10)
            val discountNum = NumberUtil.formatDecimal(discount, 2)
            binding.mTvMoney.text = NumberUtil.formatNumber(discountNum?.toDouble() ?: 0.00)
            binding.mTvUnit.text = "折"
        }
        //满多少可用，为0再 不限制
        val lowLimit = data?.promo?.lowLimit ?: 0.00
        // A positive lowLimit also reveals mTvLimit, the product-type label set at the end, while
        // zero hides it.
        if (lowLimit > 0) {
            binding.mTvCondition.text = "满${NumberUtil.formatNumber(lowLimit)}可用"
            ViewVisibilityUtils.show(binding.mTvLimit)
        } else {
            binding.mTvCondition.text = "不限制"
            ViewVisibilityUtils.hide(binding.mTvLimit)
        }
        // Each status branch writes the badge text, background and visibility together with the
        // mTvLimit left margin, so a recycled cell does not keep another coupon's badge layout.
        if (data?.status == CouponsType.UNUSED.value) {
            //判断是否为新领取，是则显示NEW
            if (TimeUtil.isToday(data.ctime)) {
                binding.mTvMoneyStatus.text = "NEW"
                binding.mTvMoneyStatus.setBackgroundResource(drawable.gradient_red_ff7b85_radius_20)
                ViewVisibilityUtils.show(binding.mTvMoneyStatus)
                val layoutParams: ViewGroup.MarginLayoutParams = binding.mTvLimit.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.dp_64), 0, 0, 0)
                binding.mTvLimit.layoutParams = layoutParams
            } else {
                binding.mTvMoneyStatus.text = ""
                ViewVisibilityUtils.hide(binding.mTvMoneyStatus)
                val layoutParams: ViewGroup.MarginLayoutParams = binding.mTvLimit.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                binding.mTvLimit.layoutParams = layoutParams
            }
        } else if (data?.status == CouponsType.USED.value) {
            binding.mTvMoneyStatus.text = CouponsType.USED.description
            binding.mTvMoneyStatus.setBackgroundResource(drawable.gradient_0bbdd5_5cd0e2_radius_20)
            ViewVisibilityUtils.show(binding.mTvMoneyStatus)
            val layoutParams: ViewGroup.MarginLayoutParams = binding.mTvLimit.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.dp_64), 0, 0, 0)
            binding.mTvLimit.layoutParams = layoutParams
        } else if (data?.status == CouponsType.EXPIRED.value) {
            binding.mTvMoneyStatus.text = CouponsType.EXPIRED.description
            binding.mTvMoneyStatus.setBackgroundResource(drawable.shape_cfcfcf_radius_20)
            ViewVisibilityUtils.show(binding.mTvMoneyStatus)
            val layoutParams: ViewGroup.MarginLayoutParams = binding.mTvLimit.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(ResourceUtil.getDimensionPixelSize(R.dimen.dp_64), 0, 0, 0)
            binding.mTvLimit.layoutParams = layoutParams
        }
        // A missing or empty apply list gives -1, which goes to ProductType.getDescription like
        // any other value. The delivery type gets its own fixed label instead.
        val apply = data?.promo?.apply?.firstOrNull()?.toInt() ?: -1 //只显示应用在第一项的类型
        if (apply == ProductType.DELIVERY.type) {
            binding.mTvLimit.text = "洗衣洗鞋"
        } else binding.mTvLimit.text = ProductType.getDescription(apply)


    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
