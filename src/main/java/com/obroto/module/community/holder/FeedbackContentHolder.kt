/*
 * Binds one feedback row by putting the item's content into the content view; a null item passes
 * null to setText. Long clicks return false, so they are not consumed.
 */
package com.obroto.module.community.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.community.databinding.RvFeedbackCellBinding
import bean.FeedbackItem

class FeedbackContentHolder(private val binding: RvFeedbackCellBinding) :
    ContentViewHolder(binding.root) {

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun bind(item: FeedbackItem?) {
        binding.contentText.setText(item?.content)
    }
}
