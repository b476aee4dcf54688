/*
 * Fills the battle list header with an image banner built from a fixed pair of tip items. The
 * banner uses a BattleTipAdapter, a circle indicator with selected and normal colors, and a click
 * listener.
 */
package com.obroto.module.community.holder

import com.obroto.lib.common.R
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.view.holder.HeaderViewHolder
import com.obroto.module.community.adapter.BattleTipAdapter
import com.obroto.module.community.databinding.RvBattleHeadCellBinding
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import bean.BattleItem
import bean.BattleTipItem

class BattleHeadContentHolder(private val binding: RvBattleHeadCellBinding) :
    HeaderViewHolder(binding.root) {

    fun bind(battleItem: BattleItem?) {
        val mImages = listOf(
            BattleTipItem("682405454f59585f17f9d5b7.png"),
            BattleTipItem("683024bcbd8d5e367561af3b.jpg")
        )

        // Each bind call creates a new item list and a new adapter.
        val tipAdapter = BattleTipAdapter(itemView.context, mImages)
        // The item view's context must be a BindingActivity, or the cast throws; the banner is
        // tied to that activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(itemView.context as BindingActivity<*>)//添加生命周期观察者
            .setAdapter(tipAdapter)
            .setIndicator(CircleIndicator(itemView.context))
            .setIndicatorSelectedColorRes(R.color.color_40BBFD)
            .setIndicatorNormalColorRes(R.color.color_F2F6FC)
            .setOnBannerListener(object : OnBannerListener<BattleTipItem> {
                override fun OnBannerClick(data: BattleTipItem?, position: Int) {

                }
            })
    }
}
