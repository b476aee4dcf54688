/*
 * Shows DeviceSubsInfo entries as hair-drier passage cells with no header. Each cell is inflated
 * into a HairDrierPassageContentHolder. Before the item and its position are bound, the holder is
 * told the column count and given the base click listener.
 */
package com.obroto.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.module.device.databinding.RvHairDrierPassageCellBinding
import com.obroto.module.device.view.holder.HairDrierPassageContentHolder

class HairDrierPassageAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DeviceSubsInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvHairDrierPassageCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HairDrierPassageContentHolder(binding)
    }

    public override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // This adapter builds no header holder.
        return null
    }

    override fun onBindContentHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceSubsInfo?,
        position: Int
    ) {
        val holder = holder as HairDrierPassageContentHolder
        // The column count is the total item count, or 0 when getItems returns null. With 3
        // passages, every holder gets setColumns(3). It is set on each bind, so a changed list
        // size reaches holders bound afterwards.
        holder.setColumns(getItems()?.size ?: 0)
        holder.setOnItemClickListener(getOnItemClickListener())
        // The holder receives both the nullable item and its index.
        holder.bindItem(item, position)
    }

    override fun onBindHeaderHolder(
        holder: RecyclerView.ViewHolder,
        item: DeviceSubsInfo?,
        position: Int
    ) {
    }
}
