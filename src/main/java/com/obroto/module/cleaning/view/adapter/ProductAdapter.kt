/*
 * Shows ProductInfo items in ProductContentHolder rows using the RvCleaningProductCell layout.
 * Each row gets the base class's listener before binding, and no header holder is created.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.module.cleaning.databinding.RvCleaningProductCellBinding
import com.obroto.module.cleaning.view.holder.ProductContentHolder

class ProductAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<ProductInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // Inflated without attaching to parent; RecyclerView attaches the view, and parent only
        // resolves layout params.
        val binding =
            RvCleaningProductCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: ProductInfo?,
        position: Int
    ) {
        // This cast is valid only because onCreateContentHolder returns ProductContentHolder and
        // nothing else; another holder class would throw. The listener is set on every bind since
        // holders are reused across rows.
        val holder = viewHolder as ProductContentHolder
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
