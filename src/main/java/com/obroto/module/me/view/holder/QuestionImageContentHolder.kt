/*
 * Binds one cell of the feedback image grid. An add cell puts a fixed add icon on c's background
 * and hides d, while a media cell loads the media's available path into c and shows d.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.me.databinding.RvQuestionImageCellBinding
import com.luck.picture.lib.entity.LocalMedia

class QuestionImageContentHolder(private val binding: RvQuestionImageCellBinding) :
    ContentViewHolder(binding.root) {

    fun bindMedia(media: LocalMedia?, isAdd: Boolean) {
        // Both c and d send their clicks to this holder's own listener. The listeners are attached
        // again on every bind, so a reused cell routes clicks here whichever mode it was last in.
        binding.d.setOnClickListener(this)
        binding.c.setOnClickListener(this)
        if (isAdd) {
            binding.c.setBackgroundResource(R.mipmap.ic_feedback_add)
            ViewVisibilityUtils.hide(binding.d)
        } else {
            ImageUtils.getInstance().loadImageWithError(
                itemView.context,
                binding.c,
                media?.availablePath,
                R.mipmap.img_placeholder_vertical
            )
            ViewVisibilityUtils.show(binding.d)
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
