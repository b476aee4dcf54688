/*
 * Lists CarModelItem rows and marks the row whose position equals selectedPosition as selected.
 * Selection is stored as an index, not as an item, so replacing or reordering the list keeps the
 * mark on the same index.
 */
package com.obroto.module.car.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.car.databinding.ItemDrivingSelectCarBinding
import com.obroto.module.car.view.data.CarModelItem
import com.obroto.module.car.view.holder.DrivingSelectItemHolder

class DrivingSelectItemAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CarModelItem, RecyclerView.ViewHolder>(context, listener) {

    /**
     * Starts at 0, so the first row shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DrivingSelectItemHolder(
            ItemDrivingSelectCarBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: CarModelItem?, position: Int) {
        (holder as DrivingSelectItemHolder).apply {
            setItemClickListener(itemClickListener)
            // Passes true only for the row at selectedPosition; an index outside the list marks no
            // row.
            bindItem(item, position == selectedPosition)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: CarModelItem?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null
}
