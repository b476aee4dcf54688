/*
 * Binds a KongAreaInfo's background, icon, title and content into a card cell.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.cleaning.databinding.RvKongAreaCellBinding
import model.KongAreaInfo

class KongAreaContentHolder(val binding: RvKongAreaCellBinding) : ContentViewHolder(binding.root) {

    fun bind(kongAreaInfo: KongAreaInfo ?) {
        // A null item or a null resource falls back to 0.
        binding.mLlRoot.setBackgroundResource(kongAreaInfo?.backgroundRes ?: 0)
        // setBackgroundResource(0) removes the background, so a missing icon leaves the image
        // empty instead of keeping a recycled one.
        binding.mIvImg.setBackgroundResource(kongAreaInfo?.iconRes ?: 0)

        binding.mTvTitle.text = kongAreaInfo?.title
        binding.mTvContent.text = kongAreaInfo?.content
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
