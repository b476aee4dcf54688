/*
 * Binds one saved address into a list cell and routes taps on the cell, select, edit and delete
 * areas to the holder's own click handling. The default flag drives the cell's look: border,
 * select icon, status text, default badge and the address text's left margin.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import android.view.ViewGroup
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TextFormatter
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.module.cleaning.databinding.RvAddressCellBinding
import com.victor.screen.match.library.R as ScreenMatchR

class AddressContentHolder(val binding: RvAddressCellBinding) : ContentViewHolder(binding.root)  {

    fun bind(addressInfo: CleaningAddressInfo ?) {
        binding.itemLayout.setOnClickListener(this)
        binding.selectLayout.setOnClickListener(this)
        binding.editLayout.setOnClickListener(this)
        binding.deleteLayout.setOnClickListener(this)

        val layoutParams =  binding.address.layoutParams as ViewGroup.MarginLayoutParams
        // Both branches set every styled property, so a recycled cell doesn't keep the other
        // state; a null address is drawn as non-default.
        if (addressInfo?.isDefault == true) {
            binding.bgLayout.setBackgroundResource(R.drawable.border_1d87ff_radius_25)
            binding.selectIcon.setBackgroundResource(R.mipmap.ic_address_select)
            binding.selectText.text = "已设置"
            ViewVisibilityUtils.show(binding.defaultLabel)

            // The address is shifted by the dp_10 dimension only while the default label is
            // visible; the other branch puts it back to 0.
            layoutParams.leftMargin = ResourceUtil.getDimen(ScreenMatchR.dimen.dp_10)
        } else {
            binding.bgLayout.setBackgroundResource(R.drawable.shape_white_radius_25)
            binding.selectIcon.setBackgroundResource(R.mipmap.ic_address_un_select)
            binding.selectText.text = "未设置"
            ViewVisibilityUtils.hide(binding.defaultLabel)

            layoutParams.leftMargin = 0
        }

        binding.name.text = addressInfo?.name
        // The phone goes through TextFormatter.formatPhone here, while the dialog cell shows it
        // unformatted.
        binding.phone.text = TextFormatter.formatPhone(addressInfo?.phoneNumber)
        binding.address.text = addressInfo?.getFullAddress()
        binding.addressLabel.text = addressInfo?.addressLabel
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
