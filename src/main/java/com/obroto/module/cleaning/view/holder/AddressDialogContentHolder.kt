/*
 * Binds an address into a dialog row and highlights it with an icon and a blue border when its id
 * matches the id given to setSelectedId.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.module.cleaning.databinding.RvAddressDialogCellBinding

class AddressDialogContentHolder(val binding: RvAddressDialogCellBinding) : ContentViewHolder(binding.root) {

    /**
     * Must be set before bind to affect highlighting; defaults to null.
     */
    private var selectedId: String ?= null

    fun bind(addressInfo: CleaningAddressInfo ?) {
        // Plain equality, so while selectedId is null a row with a null id, or a null address, is
        // highlighted; with selectedId "7" only the row whose id is "7" is.
        if (addressInfo?.id == selectedId) {
            ViewVisibilityUtils.show(binding.mIvIco)
            binding.mLlContent.setBackgroundResource(R.drawable.border_1d87ff_radius_25)
        } else {
            ViewVisibilityUtils.hide(binding.mIvIco)
            binding.mLlContent.setBackgroundResource(R.drawable.shape_white_radius_25)
        }

        binding.mTvName.text = addressInfo?.name
        binding.mTvPhone.text = addressInfo?.phoneNumber
        binding.mTvAddress.text = addressInfo?.getFullAddress()
        binding.mTvAddressLabel.text = addressInfo?.addressLabel
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
    }
}
