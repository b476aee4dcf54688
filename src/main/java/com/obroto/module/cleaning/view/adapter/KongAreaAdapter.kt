/*
 * Presents KongAreaInfo items as KongAreaContentHolder rows. It creates no header holder, and each
 * content holder gets the base class's listener before being bound.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.cleaning.databinding.RvKongAreaCellBinding
import com.obroto.module.cleaning.view.holder.KongAreaContentHolder

import model.KongAreaInfo

class KongAreaAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<KongAreaInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // The cell is inflated against parent without attaching to it; RecyclerView attaches the
        // view once the holder is placed.
        val binding =
            RvKongAreaCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KongAreaContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: KongAreaInfo?,
        position: Int
    ) {
        // The cast assumes the holder was built by onCreateContentHolder above and would throw
        // ClassCastException for any other class. setListener runs before bind(info) on every
        // bind.
        val holder = viewHolder as KongAreaContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: KongAreaInfo?,
        position: Int
    ) {

    }

}
