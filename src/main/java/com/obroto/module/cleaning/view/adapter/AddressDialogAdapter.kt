/*
 * Lists CleaningAddressInfo items in AddressDialogContentHolder rows. Every row gets the same
 * address string through setSelectedId before it is bound.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.module.cleaning.databinding.RvAddressDialogCellBinding
import com.obroto.module.cleaning.view.holder.AddressDialogContentHolder

/**
 * address is read only in onBindContentHolder. Assigning a new value changes rows already on
 * screen only once they are bound again, for example after a notify call on this adapter.
 */
class AddressDialogAdapter(context: Context?, listener: AdapterView.OnItemClickListener,var address:String?) :
    BaseRecycleAdapter<CleaningAddressInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val binding =
            RvAddressDialogCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressDialogContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: CleaningAddressInfo?,
        position: Int
    ) {
        val holder = viewHolder as AddressDialogContentHolder
        // Set on every bind and ahead of bind(info), because a recycled holder still holds what it
        // got for its earlier row. A null address is passed on unchanged.
        holder.setSelectedId(address)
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
