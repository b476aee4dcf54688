/*
 * Binds one ranking row by writing the entry's name and its score as text. Long clicks return
 * false, so they are not consumed.
 */
package com.obroto.module.community.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.community.databinding.RvRankingCellBinding
import bean.RankingItem

class RankingContentHolder(private val binding: RvRankingCellBinding) :
    ContentViewHolder(binding.root) {

    fun bind(item: RankingItem?) {
        binding.nameText.text = item?.name
        binding.scoreText.text = "${item?.score}"
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
