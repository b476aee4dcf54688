/*
 * Fills one contact cell from a ContactInfo with the merchant name, an optional abbreviation row,
 * a contact phone message and the anonymous balance. Unlike the bag and card holders, it writes
 * every view even when info is null, and it declines long clicks.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.ContactInfo
import com.obroto.module.me.databinding.RvContactCellBinding

class ContactContentHolder constructor(
    val binding: RvContactCellBinding
) : ContentViewHolder(binding.root) {

    fun bindInfo(info: ContactInfo?) {

        binding.mTvName.text = info?.ep?.name

        // A blank abbreviation also clears the text, so a recycled cell never shows the previous
        // merchant's abbreviation.
        if (info?.ep?.abbr.isNullOrBlank()) {
            binding.mTvAbbr.text = ""
            ViewVisibilityUtils.hide(binding.mLlAbbr)
        } else {
            binding.mTvAbbr.text = info?.ep?.abbr
            ViewVisibilityUtils.show(binding.mLlAbbr)
        }
        // A blank or missing phone falls back to the fixed 400 number before it is appended to the
        // message.
        val number = if (info?.ep?.contact?.phone.isNullOrBlank())
            "400-000-0000" else info?.ep?.contact?.phone
        binding.mTvContact.text = "余额转存请联系学校管理员$number"
        binding.mTvBalance.text = "余额：${info?.anonyTotal}元"
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
