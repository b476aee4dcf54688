/*
 * Turns the base adapter's CleaningAddressInfo items into AddressContentHolder rows, and returns
 * no header holder.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.module.cleaning.databinding.RvAddressCellBinding
import com.obroto.module.cleaning.view.holder.AddressContentHolder

class AddressAdapter(context: Context?,listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CleaningAddressInfo, RecyclerView.ViewHolder>(context,listener) {
    /**
     * Inflates the row with attachToRoot false, so parent only supplies layout params;
     * RecyclerView attaches the returned view itself.
     */
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val binding =
            RvAddressCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: CleaningAddressInfo?,
        position: Int
    ) {
        // The cast holds only for holders made by onCreateContentHolder above, and any other
        // holder type would throw ClassCastException. The base class's listener is handed to the
        // holder on each bind, before bind(info) fills the row.
        val holder = viewHolder as AddressContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: CleaningAddressInfo?,
        position: Int
    ) {

    }

}
