/*
 * Binds one coupon row in a coupon picker. bindCoupon reads the tip flag and the current product
 * type, which setTipVisible and setType store earlier, so those two calls must come first. From
 * the coupon it works out a new-coupon flag, the selection state and the status, which choose
 * visibility, margins, colours and icons. It then fills in the validity text, the restriction, the
 * amount, the threshold and the product-type label, setting every touched property in each branch.
 */
package com.obroto.module.me.view.holder

import android.view.View
import android.view.ViewGroup
import com.obroto.lib.common.R
import com.obroto.lib.common.util.PriceUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.enums.ProductType
import com.obroto.module.me.databinding.RvSelectCouponsCellBinding
import com.victor.screen.match.library.R as ScreenR

class SelectCouponsContentHolder(private val binding: RvSelectCouponsCellBinding) :
    ContentViewHolder(binding.root) {

    private var tipVisible = false

    /**
     * Starts at -1 until setType is called. bindCoupon checks it against the coupon's apply list
     * to choose the label text.
     */
    private var type: Int? = -1
    fun bindCoupon(data: CouponsData?) {
        if (tipVisible) {
            ViewVisibilityUtils.show(binding.p)
        } else {
            ViewVisibilityUtils.hide(binding.p)
        }
        // True when the coupon was created today or its promo type is 9. It decides whether i is
        // shown and also sets the left margin of l.
        val isNewUser = TimeUtil.isToday(data?.ctime) || (data?.promo?.type == 9)
        if (isNewUser) {
            if (data?.isSelector == true) {
                // Margins are reset in both branches, because a recycled view would otherwise keep
                // the previous coupon's offsets.
                val params = binding.i.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    ResourceUtil.getDimen(ScreenR.dimen.dp_4),
                    ResourceUtil.getDimen(ScreenR.dimen.dp_4),
                    0, 0
                )
                binding.i.layoutParams = params
            } else {
                val params = binding.i.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.i.layoutParams = params
            }
            ViewVisibilityUtils.show(binding.i)
        } else {
            ViewVisibilityUtils.hide(binding.i)
        }
        // Left margin of l by case: selected with i shown is 68dp, selected without i is 4dp,
        // unselected with i is 66dp, and unselected without i is 0. The top margin is 4dp only
        // when selected.
        if (data?.isSelector == true) {
            binding.c.setBackgroundResource(R.drawable.border_e1f4ff_radius_20)
            val params = binding.l.layoutParams as ViewGroup.MarginLayoutParams
            if (isNewUser) {
                params.setMargins(
                    ResourceUtil.getDimen(ScreenR.dimen.dp_68),
                    ResourceUtil.getDimen(ScreenR.dimen.dp_4),
                    0, 0
                )
            } else {
                params.setMargins(
                    ResourceUtil.getDimen(ScreenR.dimen.dp_4),
                    ResourceUtil.getDimen(ScreenR.dimen.dp_4),
                    0, 0
                )
            }
            binding.l.layoutParams = params
        } else {
            binding.c.setBackgroundResource(R.drawable.shape_white_radius_20)
            val params = binding.l.layoutParams as ViewGroup.MarginLayoutParams
            if (isNewUser) {
                params.setMargins(ResourceUtil.getDimen(ScreenR.dimen.dp_66), 0, 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            binding.l.layoutParams = params
        }
        binding.j.text = data?.promo?.name
        // status 0 gets the grey style, any other status the coloured one
        if (data?.status != 0) {
            binding.l.setBackgroundResource(R.drawable.gradient_fef6cd_fef6c7_radius_20)
            binding.l.setTextColor(ResourceUtil.getColor(R.color.color_6B4929))
            binding.j.setTextColor(ResourceUtil.getColor(R.color.color_363636))
            binding.o.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
            binding.d.setBackgroundResource(R.mipmap.ic_ccoupons_money_bg)
            binding.e.setBackgroundResource(R.mipmap.ic_ccoupons_money_bottom)
            binding.m.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
            binding.q.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
            binding.n.setTextColor(ResourceUtil.getColor(R.color.color_572C2E))
            // In the coloured style, promo type 9 changes both i's gradient and f's icon. In the
            // grey style, only f's icon changes.
            if (data?.promo?.type == 9) {
                binding.i.setBackgroundResource(R.drawable.gradient_yellow_ffdb84_radius_20)
                binding.f.setBackgroundResource(R.mipmap.ic_coupons_vip_yellow)
            } else {
                binding.i.setBackgroundResource(R.drawable.gradient_red_ff7b85_radius_20)
                binding.f.setBackgroundResource(R.mipmap.ic_coupons_new_white)
            }
        } else {
            binding.l.setBackgroundResource(R.drawable.shape_ababab_radius_20)
            binding.l.setTextColor(ResourceUtil.getColor(R.color.white))
            binding.j.setTextColor(ResourceUtil.getColor(R.color.color_D2D2D3))
            binding.o.setTextColor(ResourceUtil.getColor(R.color.color_D2D2D3))
            binding.d.setBackgroundResource(R.mipmap.ic_ccoupons_money_bg_grey)
            binding.e.setBackgroundResource(R.mipmap.ic_ccoupons_money_bottom_grey)
            binding.m.setTextColor(ResourceUtil.getColor(R.color.color_E2E2E3))
            binding.q.setTextColor(ResourceUtil.getColor(R.color.color_E2E2E3))
            binding.n.setTextColor(ResourceUtil.getColor(R.color.white))
            binding.i.setBackgroundResource(R.drawable.gradient_grey_ebebec_radius_20)
            if (data?.promo?.type == 9) {
                binding.f.setBackgroundResource(R.mipmap.ic_coupons_vip_white)
            } else {
                binding.f.setBackgroundResource(R.mipmap.ic_coupons_new_white)
            }
        }
        val begin = TimeUtil.formatTime(data?.promo?.begin ?: 0, "yyyy-MM-dd")
        val end = TimeUtil.formatTime(data?.promo?.end ?: 0, "yyyy-MM-dd")
        // When the end date is today, the row shows only the time of day it expires. Otherwise it
        // shows the range from begin to end. A missing timestamp is formatted as 0.
        if (TimeUtil.isToday(end)) {
            val timeEnd = TimeUtil.formatTime(data?.promo?.end ?: 0, "HH:mm")
            binding.o.text = "今日 $timeEnd 到期"
        } else {
            binding.o.text = "$begin 至 $end"
        }

        // k is hidden and its text cleared when the promo has no ep name or the name is blank.
        if (data?.promo?.ep?.name.isNullOrBlank()) {
            ViewVisibilityUtils.hide(binding.k)
            binding.k.text = ""
        } else {
            ViewVisibilityUtils.show(binding.k)
            binding.k.text = "仅用于${data?.promo?.ep?.name}"
        }

        // Fixed coupons show discount as an amount followed by the yuan unit. Otherwise discount
        // is the fraction taken off. For example, 0.15 shows (1 - 0.15) * 10, about 8.5, with the
        // 折 unit, and 1 or more shows the free text with no unit.
        if (data?.promo?.fixed == true) {
            binding.m.text = PriceUtil.formatPrice(data?.promo?.discount ?: 0.0)
            binding.q.text = "元"
        } else {
            val discount = data?.promo?.discount?: 0.0
            if (discount >= 1) {
                binding.m.text = "免费"
                binding.q.text = ""
            } else {
                val zhe = (1.0 - discount) * 10
                // The rate is rounded to two decimals and then formatted as a price. If
                // formatDecimal returns null, the value shown is 0.
                val formatDecimal = PriceUtil.formatDecimal(zhe, 2)
                binding.m.text = PriceUtil.formatPrice(formatDecimal?.toDouble() ?: 0.0)
                binding.q.text = "折"
            }
        }
        val lowLimit = data?.promo?.lowLimit ?: 0.0
        // A zero or missing lowLimit shows the no-limit text instead of the minimum-spend text.
        if (lowLimit > 0) {
            binding.n.text = "满${PriceUtil.formatPrice(lowLimit)}可用"
        } else {
            binding.n.text = "不限制"
        }
        // If the coupon applies to the current type, that type names the label. Otherwise the
        // first apply entry names it, or -1 when apply is null or empty, since a null list fails
        // the contains test. In both branches the delivery type gets fixed text instead of
        // getDescription.
        if (data?.promo?.apply?.contains(type) == true) {
            if (type != ProductType.DELIVERY.type) {
                binding.l.text = ProductType.getDescription(type ?: -1)
            } else {
                binding.l.text = "洗衣洗鞋"
            }
        } else {
            val tag = data?.promo?.apply?.firstOrNull() ?: -1
            if (tag == ProductType.DELIVERY.type) {
                binding.l.text = "洗衣洗鞋"
            } else {
                binding.l.text = ProductType.getDescription(tag)
            }
        }
    }

    fun setTipVisible(visible: Boolean) {
        tipVisible = visible
    }

    fun setType(type: Int?) {
        this.type = type
    }

    /**
     * Returns the value last passed to setType, or -1 if it was never set.
     */
    fun getType(): Int? {
        return type
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
