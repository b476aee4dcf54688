/*
 * Shows PromotionType values as VIP cells without click handling, passing null as the base
 * listener. Cells are inflated from RvVipCellBinding into VipContentHolder. Each bind only calls
 * bindPromotion with the row's item, which may be null.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.module.wallet.databinding.RvVipCellBinding
import com.obroto.module.wallet.view.holder.VipContentHolder

class VipAdapter(context: Context?) : BaseRecycleAdapter<PromotionType, RecyclerView.ViewHolder>(context, null) {
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvVipCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipContentHolder(binding)
    }

    /**
     * Unlike the adapters here that take a listener, this one hands no listener to the holder. The
     * cast relies on onCreateContentHolder returning VipContentHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: PromotionType?, position: Int) {
        (viewHolder as VipContentHolder).bindPromotion(item)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: PromotionType?, position: Int) {
    }

}
