/*
 * Binds EnterpriseNearInfo items into StoreContentHolder rows. Unlike the sibling adapters, it
 * requires a non-null Context and accepts a nullable listener.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.module.cleaning.databinding.RvStoreCellsBinding
import com.obroto.module.cleaning.view.holder.StoreContentHolder

/**
 * listener may be null and goes straight to the base adapter, so rows can be built with no click
 * listener at all.
 */
class NearStoresAdapter(context: Context, listener: AdapterView.OnItemClickListener?) : BaseRecycleAdapter<EnterpriseNearInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // Inflated without attaching to parent, since RecyclerView attaches the returned view
        // itself.
        val binding = RvStoreCellsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: EnterpriseNearInfo?,
        position: Int
    ) {
        // The cast assumes the holder came from onCreateContentHolder above. The base class's
        // listener, possibly null, is forwarded unchanged to each holder before bind(info).
        val holder = viewHolder as StoreContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: EnterpriseNearInfo?,
        position: Int
    ) {

    }

}
