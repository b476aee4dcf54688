package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.wallet.databinding.RvProdCellBinding
import com.obroto.module.wallet.view.holder.RechargeHolder

class RechargeAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<ProductInfo, RecyclerView.ViewHolder>(context, listener) {
    /**
     * No footer holder is created, so the footer bind below has nothing to do.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvProdCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RechargeHolder(binding)
    }

    /**
     * The click listener is set before bindProduct, so a reused holder reports to it. item may be null and is
     * passed on unchecked. The cast relies on onCreateItemViewHolder only returning
     * RechargeHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: com.obroto.lib.coremodel.data.bean.ProductInfo?, position: Int) {
        (viewHolder as RechargeHolder).apply {
            setOnItemClickListener(getOnItemClickListener())
            bindProduct(item)
        }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: com.obroto.lib.coremodel.data.bean.ProductInfo?, position: Int) {
    }
}
