/*
 * Shows Int values in a RecyclerView as card-type cells. onCreateContentHolder inflates one cell
 * per holder, and onBindContentHolder passes each row's Int, which may be null, to
 * CardTypeContentHolder.bindType.
 */
package com.obroto.module.wallet.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.wallet.databinding.RvCardTypeCellBinding
import com.obroto.module.wallet.view.holder.CardTypeContentHolder

class CardTypeAdapter(context: Context?) : BaseRecycleAdapter<Int, RecyclerView.ViewHolder>(context, null) {
    /**
     * Returns null instead of a header holder, so no header view is built by this adapter.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvCardTypeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardTypeContentHolder(binding)
    }

    /**
     * The cast holds because onCreateContentHolder only creates CardTypeContentHolder.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: Int?, position: Int) {
        (viewHolder as CardTypeContentHolder).bindType(item)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: Int?, position: Int) {
    }

}
