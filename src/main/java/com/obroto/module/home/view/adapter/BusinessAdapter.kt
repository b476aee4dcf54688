/*
 * Shows a list of EnterpriseInfo items in a RecyclerView on top of BaseRecycleAdapter. Each
 * content row is inflated from RvBusinessCellBinding into a BusinessContentHolder. Each bind hands
 * that holder the adapter's click listener and then the item. No header holder is built.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.module.home.databinding.RvBusinessCellBinding
import com.obroto.module.home.view.holder.BusinessContentHolder

/**
 * 用途：加盟商
 */
class BusinessAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<EnterpriseInfo?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the row takes the parent's layout params while the
        // RecyclerView adds the view itself.
        val binding = RvBusinessCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: EnterpriseInfo?, position: Int) {
        // The cast holds because content holders come only from onCreateContentHolder above.
        val holder = viewHolder as BusinessContentHolder
        holder.setListener(listener)
        holder.bindEnterprise(info)
    }

    /**
     * Returns null, so this adapter supplies no header holder, and the header bind below has
     * nothing to do.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: EnterpriseInfo?, position: Int) {

    }

}
