/*
 * Binds one battle row: its title and content text, click routing from its three layouts to this
 * holder, and a feed ad on every fourth row.
 */
package com.obroto.module.community.holder

import android.app.Activity
import android.view.View
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.util.ViewVisibilityHelper
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.community.databinding.RvBattleCellBinding
import bean.BattleItem

class BattleContentHolder(private val binding: RvBattleCellBinding) :
    ContentViewHolder(binding.root) {

    private val feedAdUtil = FeedExpressAdUtil()

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun bind(battleItem: BattleItem?, position: Int) {
        binding.userLayout.setOnClickListener(this);
        binding.actionLayout.setOnClickListener(this);
        binding.itemLayout.setOnClickListener(this);
        binding.titleText.text = battleItem?.title;
        binding.countText.text = "${battleItem?.content}";

        // 每第4条展示一条信息流广告
        if ((position + 1) % 4 == 0) {
            // Positions 3, 7, 11 and so on (the 4th, 8th and 12th rows) give (position + 1) % 4 ==
            // 0; the item view's context must be an Activity, or this cast throws.
            feedAdUtil.loadFeedAd(itemView.context as Activity, binding.mFlFeedAdContainer,
                TTAdEnum.FEED_EXPRESS_AD.id, 0, null)
            ViewVisibilityHelper.show(binding.mLlAd)
        } else {
            // Hiding the ad area here is needed because a recycled holder keeps whatever state its
            // last row left behind.
            ViewVisibilityHelper.hide(binding.mLlAd)
        }
    }
}
