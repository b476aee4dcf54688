package com.obroto.module.community.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.community.databinding.RvBattleTipCellBinding
import helper.HashUtils
import bean.BattleTipItem

class BattleTipContentHolder(private val binding: RvBattleTipCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * The stored value is an image name; HashUtils turns it into the URL, with the
     * horizontal placeholder as the error image.
     */
    fun bind(battleTipItem: BattleTipItem?) {
        //加载图片
        ImageUtils.getInstance().loadImageWithError(
            itemView.context, binding.imageView
            , HashUtils.getImageUrl(battleTipItem?.image), R.mipmap.img_placeholder_horizontal
        )
    }
}
