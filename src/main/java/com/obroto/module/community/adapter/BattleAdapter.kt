/*
 * Adapts BattleItem data to a RecyclerView through BaseRecycleAdapter's header and content hooks.
 * Header cells wrap RvBattleHeadCellBinding in a BattleHeadContentHolder, and content cells wrap
 * RvBattleCellBinding in a BattleContentHolder. Each bind gives the holder the adapter's
 * itemClickListener first and then the item.
 */
package com.obroto.module.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.community.databinding.RvBattleCellBinding
import com.obroto.module.community.databinding.RvBattleHeadCellBinding
import com.obroto.module.community.holder.BattleContentHolder
import com.obroto.module.community.holder.BattleHeadContentHolder
import bean.BattleItem

class BattleAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<BattleItem, RecyclerView.ViewHolder>(context, listener) {

    /**
     * BattleListFragment turns the header on with setHeaderEnabled(true), and this hook supplies
     * its holder.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvBattleHeadCellBinding.inflate(inflater,parent,false)
        return BattleHeadContentHolder(binding)
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvBattleCellBinding.inflate(inflater,parent,false)
        return BattleContentHolder(binding)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: BattleItem?, position: Int) {
        // The cast relies on this hook receiving only holders made by onCreateHeaderHolder; any
        // other type throws ClassCastException.
        val holder = viewHolder as BattleHeadContentHolder
        holder.setItemClickListener(itemClickListener)
        holder.bind(item)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: BattleItem?, position: Int) {
        val holder = viewHolder as BattleContentHolder
        holder.setItemClickListener(itemClickListener)
        // Only the content holder also receives the position.
        holder.bind(item, position)
    }


}
