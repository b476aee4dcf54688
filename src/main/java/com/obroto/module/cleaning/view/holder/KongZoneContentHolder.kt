/*
 * Binds a KongZoneInfo's image and name into a cell.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.cleaning.databinding.RvKongZoneCellBinding
import model.KongZoneInfo

class KongZoneContentHolder(val binding: RvKongZoneCellBinding) : ContentViewHolder(binding.root) {

    fun bind(kongZoneInfo: KongZoneInfo ?) {
        // A null item or a null image resource falls back to the vertical placeholder.
        binding.mIvImg.setBackgroundResource(kongZoneInfo?.imageRes ?: R.mipmap.img_placeholder_vertical)
        binding.mTvName.text = kongZoneInfo?.name
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
