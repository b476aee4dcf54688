/*
 * Feeds BattleTipItem entries to a youth banner. The banner gets a BattleTipContentHolder built on
 * RvBattleTipCellBinding from onCreateHolder, then passes each item to it through onBindView; no
 * click listener is set up here.
 */
package com.obroto.module.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obroto.module.community.databinding.RvBattleTipCellBinding
import com.obroto.module.community.holder.BattleTipContentHolder
import com.youth.banner.adapter.BannerAdapter
import bean.BattleTipItem

// 适配器（处理数据和视图绑定）
class BattleTipAdapter(
    val context: Context?,
    data: List<BattleTipItem>
) : BannerAdapter<BattleTipItem, BattleTipContentHolder>(data) {

    // 创建 ViewHolder
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BattleTipContentHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = RvBattleTipCellBinding.inflate(inflater,parent,false)
        return BattleTipContentHolder(binding)
    }

    // 绑定数据到 ViewHolder
    override fun onBindView(
        holder: BattleTipContentHolder,
        data: BattleTipItem,
        position: Int,
        size: Int
    ) {
        // position and size are not used; the holder gets only the item.
        holder.bind(data)
    }
}
