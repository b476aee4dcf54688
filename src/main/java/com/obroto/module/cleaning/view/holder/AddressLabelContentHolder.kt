/*
 * Binds an address label chip, styled orange when its isSelected flag is true and grey otherwise.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.cleaning.databinding.RvAddressLabelCellBinding
import model.AddressLabel

class AddressLabelContentHolder(val binding: RvAddressLabelCellBinding) : ContentViewHolder(binding.root) {

    fun bind(addressLabel: AddressLabel ?) {
        binding.mTvAddressLabel.text = addressLabel?.label
        // A null label counts as unselected; each branch sets both the background and the text
        // colour, so a recycled chip never mixes the two styles.
        if (addressLabel?.isSelected == true) {
            binding.mTvAddressLabel.setBackgroundResource(R.drawable.shape_fef0e5_radius_8)
            binding.mTvAddressLabel.setTextColor(ResourceUtil.getColor(R.color.color_FF8005))
        } else {
            binding.mTvAddressLabel.setBackgroundResource(R.drawable.shape_f3f3f3_radius_8)
            binding.mTvAddressLabel.setTextColor(ResourceUtil.getColor(R.color.color_363636))
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
