/*
 * Binds one payment method into a selectable cell. Wallet entries show a balance and an underlined
 * recharge link in place of the selection icon; all other types show the icon, whose image follows
 * isSelected.
 */
package com.obroto.module.device.view.holder

import android.graphics.Paint
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.PayTypeInfo
import com.obroto.lib.coremodel.data.enums.PaymentType
import com.obroto.module.device.databinding.RvDevicePayTypeCellBinding

class DevicePayTypeContentHolder(val binding: RvDevicePayTypeCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View) = false

    fun bindPayType(info: PayTypeInfo?) {

        // A wallet is recognised by comparing type with PaymentType.WALLET.value; a null info
        // takes the non-wallet branch.
        if (info != null && info.type == PaymentType.WALLET.value) {
            ViewVisibilityUtils.show(binding.tvAmount)
            ViewVisibilityUtils.show(binding.tvRecharge)
            ViewVisibilityUtils.hide(binding.ivPayType)
            binding.tvAmount.text = "￥${info.amount}"
            // OR adds the underline while keeping the paint's other flags.
            binding.tvRecharge.paintFlags =
                binding.tvRecharge.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            ViewVisibilityUtils.hide(binding.tvAmount)
            ViewVisibilityUtils.hide(binding.tvRecharge)
            ViewVisibilityUtils.show(binding.ivPayType)
            binding.tvAmount.text = ""
        }

        // Resource id 0 clears the background when info is null.
        binding.ivPayTypeBg.setBackgroundResource(info?.img ?: 0)
        binding.tvTitle.text = info?.name
        binding.tvContent.text = info?.desc

        // The icon image is set even for wallet rows, where the view is hidden.
        if (info?.isSelected == true) {
            binding.ivPayType.setBackgroundResource(R.mipmap.ic_pay_type_select)
        } else {
            binding.ivPayType.setBackgroundResource(R.mipmap.ic_pay_type_unselect)
        }

    }

}
