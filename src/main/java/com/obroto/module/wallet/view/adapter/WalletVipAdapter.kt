/*
 * Shows PromotionType values as wallet VIP cells, following the same flow as VipAdapter but with
 * RvWalletVipCellBinding and WalletVipHolder. It also passes null as the base listener, so rows
 * get no click listener from this adapter.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.PromotionType
import com.obroto.module.wallet.databinding.RvWalletVipCellBinding
import com.obroto.module.wallet.view.holder.WalletVipHolder

class WalletVipAdapter(context: Context?) : BaseRecycleAdapter<PromotionType, RecyclerView.ViewHolder>(context, null) {
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvWalletVipCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletVipHolder(binding)
    }

    /**
     * The row's PromotionType, possibly null, goes straight to bindPromotion. The cast holds while
     * onCreateContentHolder only builds WalletVipHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: PromotionType?, position: Int) {
        (viewHolder as WalletVipHolder).bindPromotion(item)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: PromotionType?, position: Int) {
    }

}
