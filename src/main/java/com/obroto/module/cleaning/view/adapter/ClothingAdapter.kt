/*
 * Shows ProductInfo items as ClothingContentHolder rows, using the RvClothingCell layout.
 * ProductAdapter takes the same item type with a different cell.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.cleaning.databinding.RvClothingCellBinding
import com.obroto.module.cleaning.view.holder.ClothingContentHolder

class ClothingAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<ProductInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params from the cell layout are applied.
        val binding =
            RvClothingCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClothingContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: ProductInfo?,
        position: Int
    ) {
        // Safe only for holders from onCreateContentHolder above; any other holder type throws
        // ClassCastException. The base class's listener is given to the holder each time a row is
        // bound.
        val holder = viewHolder as ClothingContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: ProductInfo?,
        position: Int
    ) {

    }

}
