/*
 * Binds one cell of the post image grid. The cell is either the add tile or a picked image with a
 * delete control, and both send their clicks to this holder.
 */
package com.obroto.module.community.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.community.databinding.RvImageCellBinding
import com.luck.picture.lib.entity.LocalMedia

class ImageContentHolder(private val binding: RvImageCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun bind(media: LocalMedia?, isAdd: Boolean) {
        // Both the delete control and the image report clicks to this holder's own listener.
        binding.mLlDel.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        if (isAdd) {
            binding.imageView.setBackgroundResource(R.mipmap.ic_publish_post_add)
            ViewVisibilityHelper.hide(binding.mLlDel)
        } else {
            // Loads the picked media from its available path and falls back to the vertical
            // placeholder if the load fails.
            ImageUtils.getInstance().loadImageWithError(
                itemView.context, binding.imageView
                , media?.availablePath, R.mipmap.img_placeholder_vertical
            )
            ViewVisibilityHelper.show(binding.mLlDel)
        }
    }
}
