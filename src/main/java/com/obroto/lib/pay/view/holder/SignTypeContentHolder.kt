/*
 * Binds one signing-method row in a list, in the same way as the payment row: the type picks its
 * icon, and the name fills the label. It uses a different fallback image.
 */
package com.obroto.lib.pay.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.IconMapper
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.SignInfo
import com.obroto.lib.pay.databinding.RvSignTypeCellBinding

class SignTypeContentHolder(val binding: RvSignTypeCellBinding) : ContentViewHolder(binding.root) {

    fun bind(info: SignInfo?) {
        // A missing mapping or a null info passes 0 as the resource, with
        // R.mipmap.img_placeholder_horizontal passed alongside.
        ImageUtils.getInstance().loadResource(itemView.context, binding.ivIcon, IconMapper.signIcon(info?.type) ?: 0, R.mipmap.img_placeholder_horizontal)
        binding.tvName.text = info?.name
    }

    /**
     * Returns false, so the long press is not consumed here.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
