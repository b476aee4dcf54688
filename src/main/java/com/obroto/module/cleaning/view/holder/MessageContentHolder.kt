/*
 * Shows a MessageInfo's content text in a list cell; a null message leaves the text empty.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.cleaning.databinding.RvMessageCellBinding
import model.MessageInfo

class MessageContentHolder(val binding: RvMessageCellBinding) : ContentViewHolder(binding.root) {

    fun bind(messageInfo: MessageInfo ?) {

        binding.mTvMessage.text = messageInfo?.content
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
