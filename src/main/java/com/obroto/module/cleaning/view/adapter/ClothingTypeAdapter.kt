/*
 * Binds ClothingTypeInfo items into ClothingTypeContentHolder rows. Each holder gets the click
 * listener and the position it is being bound at before it fills itself.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.cleaning.databinding.RvClothingTypeCellBinding
import com.obroto.module.cleaning.view.holder.ClothingTypeContentHolder

import model.ClothingTypeInfo

class ClothingTypeAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<ClothingTypeInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val binding =
            RvClothingTypeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Created without an item or a position; both arrive later in onBindContentHolder, since
        // one holder is reused for many positions.
        return ClothingTypeContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: ClothingTypeInfo?,
        position: Int
    ) {
        val holder = viewHolder as ClothingTypeContentHolder
        holder.setListener(listener)
        // Passed again on every bind because a recycled holder moves between rows. A holder first
        // bound at position 0 and reused at position 3 receives 3 here before bind(info).
        holder.setSelectedPosition(position)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: ClothingTypeInfo?,
        position: Int
    ) {

    }

}
