/*
 * Lists ProductInfo entries as subscription-type cells and requires a click listener. Cells come
 * from RvSubscribeTypeCellBinding wrapped in SubscribeTypeHolder. Each bind copies the adapter's
 * listener into the holder before bindProduct fills it. It binds the same ProductInfo type as
 * RechargeAdapter but uses its own cell layout and holder.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.wallet.databinding.RvSubscribeTypeCellBinding
import com.obroto.module.wallet.view.holder.SubscribeTypeHolder

class SubscribeTypeAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<ProductInfo, RecyclerView.ViewHolder>(context, listener) {
    /**
     * Returns null rather than a header holder, and onBindHeaderHolder below is left empty to
     * match.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvSubscribeTypeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscribeTypeHolder(binding)
    }

    /**
     * bindProduct runs after the click listener is set, so a reused holder reports to it. A
     * null item is passed straight through. The cast depends on onCreateItemViewHolder returning
     * SubscribeTypeHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: ProductInfo?, position: Int) {
        (viewHolder as SubscribeTypeHolder).apply {
            // Because getOnItemClickListener is read on each bind, the holder gets whatever
            // listener the adapter stores at that moment.
            setOnItemClickListener(getOnItemClickListener())
            bindProduct(item)
        }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: ProductInfo?, position: Int) {
    }
}
