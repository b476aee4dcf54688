/*
 * Fills one bill row from BillData with the time from utime, a status label, the message, the
 * payment type label and the payment amount to two decimals. Null data still writes every view,
 * falling back to 0 for the time, status 1 and type 92 for the lookups.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.util.NumberUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.lib.coremodel.data.enums.PaymentStatus
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.module.me.databinding.RvMyBillCellBinding

class MyBillContentHolder constructor(
    val binding: RvMyBillCellBinding
) : ContentViewHolder(binding.root) {

    fun bindInfo(data: BillData?) {

        binding.mTvTime.text = TimeUtil.formatTime(
            data?.utime ?: 0, "yyyy-MM-dd HH:mm:ss"
        )

        // 已支付且 dir 为 2 时显示已退款
        if (data?.status == PaymentStatus.PAID.value && data.dir == 2) {
            binding.mTvStatus.text = "已退款"
        } else {
            // Any other status, or PAID with a different dir, goes through the PaymentStatus
            // description lookup.
            binding.mTvStatus.text = PaymentStatus.getDescription(
                data?.status ?: 1
            )
        }

        binding.mTvMsg.text = data?.msg

        binding.mTvType.text = PaymentType.getDescription(
            data?.type ?: 92
        )

        // The amount is rounded to two decimal places by formatDecimal, so a payment of 3.456
        // would read as 3.46 if rounding is half-up.
        val payment = NumberUtil.formatDecimal(data?.payment, 2)
        binding.mTvAmount.text = payment
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
