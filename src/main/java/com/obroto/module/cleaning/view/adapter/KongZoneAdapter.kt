/*
 * Presents KongZoneInfo items as KongZoneContentHolder rows, with no header holder. Each bind
 * hands the base class's listener to the holder and then binds the item.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.cleaning.databinding.RvKongZoneCellBinding
import com.obroto.module.cleaning.view.holder.KongZoneContentHolder

import model.KongZoneInfo

class KongZoneAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<KongZoneInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // attachToRoot false leaves attaching to RecyclerView, while parent still resolves the
        // cell's layout params.
        val binding =
            RvKongZoneCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KongZoneContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: KongZoneInfo?,
        position: Int
    ) {
        // Holds only because onCreateContentHolder makes nothing but KongZoneContentHolder;
        // another holder class would throw here. The listener is set again on each bind of a
        // reused holder.
        val holder = viewHolder as KongZoneContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: KongZoneInfo?,
        position: Int
    ) {

    }

}
