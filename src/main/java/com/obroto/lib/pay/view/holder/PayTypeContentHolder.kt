/*
 * Binds one payment-channel row in a list: the channel's type picks its icon, and its name fills
 * the label. A null channel leaves the label empty and asks for icon 0.
 */
package com.obroto.lib.pay.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.IconMapper
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.PayChannelInfo
import com.obroto.lib.pay.databinding.RvPayTypeCellBinding

class PayTypeContentHolder(val binding: RvPayTypeCellBinding) : ContentViewHolder(binding.root) {

    fun bind(info: PayChannelInfo?) {
        // IconMapper returns null when it has no icon for the type or when info is null. In that
        // case 0 is passed as the resource, and R.mipmap.ic_798_def is passed alongside it.
        ImageUtils.getInstance().loadResource(itemView.context, binding.ivIcon, IconMapper.payIcon(info?.type) ?: 0, R.mipmap.ic_798_def)
        binding.tvName.text = info?.name
    }

    /**
     * Returns false, so the long press is reported as not handled.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
