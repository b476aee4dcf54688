/*
 * Binds a list of CouponsData into SelectCouponsContentHolder cells built from
 * RvSelectCouponsCellBinding. Each holder receives the shared click listener, the adapter-wide
 * type value and a flag saying whether it is the last row. The header hooks create no holder.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.module.me.databinding.RvSelectCouponsCellBinding
import com.obroto.module.me.view.holder.SelectCouponsContentHolder

public class SelectCouponsAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CouponsData, RecyclerView.ViewHolder>(context, listener){

    /**
     * This value is passed unchanged to every bound holder through setType. Set it before the list
     * binds, or rebind afterwards, so the cells see the new value.
     */
    var type :Int? = -1;

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvSelectCouponsCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectCouponsContentHolder(binding)
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: CouponsData?,
        position: Int
    ) {
        val holder = viewHolder as SelectCouponsContentHolder
        holder.setListener(listener)
        // Only the final row gets the tip. With 5 items, position 4 equals size - 1, so rows 0 to
        // 3 hide it.
        holder.setTipVisible(position == (getDataList().size)-1)
        holder.setType(type)
        holder.bindCoupon(data)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: CouponsData?,
        position: Int
    ) {
    }
}
