/*
 * Lists WorkOrderDetailInfo items in MyOrderContentHolder rows. It has no header holder, and each
 * row gets the base class's listener before the order is bound.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.module.cleaning.databinding.RvMyOrderCellBinding
import com.obroto.module.cleaning.view.holder.MyOrderContentHolder

class MyOrderAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<WorkOrderDetailInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false: RecyclerView attaches the row, and
        // parent only supplies layout params.
        val binding =
            RvMyOrderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyOrderContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: WorkOrderDetailInfo?,
        position: Int
    ) {
        // This cast works only for holders from onCreateContentHolder above; any other holder
        // class raises ClassCastException. Because holders are recycled, setListener runs on every
        // bind before bind(info).
        val holder = viewHolder as MyOrderContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: WorkOrderDetailInfo?,
        position: Int
    ) {

    }

}
