/*
 * Binds AddressLabel items from the base adapter's list into AddressLabelContentHolder rows, and
 * supplies no header holder.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.cleaning.databinding.RvAddressLabelCellBinding
import com.obroto.module.cleaning.view.holder.AddressLabelContentHolder

import model.AddressLabel

class AddressLabelAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<AddressLabel, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // The row is inflated without attaching it to parent; parent only provides layout params,
        // and RecyclerView adds the view when it places the holder.
        val binding =
            RvAddressLabelCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressLabelContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: AddressLabel?,
        position: Int
    ) {
        // This cast relies on every content holder coming from onCreateContentHolder above; a
        // holder of another class would throw here. The listener is set before bind(info) on each
        // call.
        val holder = viewHolder as AddressLabelContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: AddressLabel?,
        position: Int
    ) {

    }

}
