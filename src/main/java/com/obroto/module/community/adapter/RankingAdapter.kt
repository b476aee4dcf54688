/*
 * Shows RankingItem entries in a RecyclerView through BaseRecycleAdapter, using only content
 * cells: RvRankingCellBinding wrapped in a RankingContentHolder. Each bind sets the adapter's
 * itemClickListener on the holder before passing it the item, which may be null.
 */
package com.obroto.module.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.community.databinding.RvRankingCellBinding
import com.obroto.module.community.holder.RankingContentHolder
import bean.RankingItem

class RankingAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<RankingItem, RecyclerView.ViewHolder>(context, listener) {

    /**
     * No header holder exists, so the header bind hook below has nothing to bind.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvRankingCellBinding.inflate(inflater,parent,false)
        return RankingContentHolder(binding)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: RankingItem?, position: Int) {

    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: RankingItem?, position: Int) {
        // Throws ClassCastException if this hook receives a holder that onCreateContentHolder did
        // not make.
        val holder = viewHolder as RankingContentHolder
        holder.setItemClickListener(itemClickListener)
        holder.bind(item)
    }


}
