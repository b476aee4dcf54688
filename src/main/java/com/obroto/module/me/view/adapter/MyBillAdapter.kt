/*
 * Lists bills in a RecyclerView on top of BaseRecycleAdapter, which creates and binds content rows
 * through these hooks and gets no header holder since onCreateHeaderHolder returns null. The click
 * listener from the constructor goes to the base class and is passed to every MyBillContentHolder
 * before it binds its BillData.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.BillData
import com.obroto.module.me.databinding.RvMyBillCellBinding
import com.obroto.module.me.view.holder.MyBillContentHolder

class MyBillAdapter(
    context: Context?,
    listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<BillData, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyBillContentHolder(
            RvMyBillCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, data: BillData?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as MyBillContentHolder
        // Set on every bind, before the data, so reused holders keep the listener.
        viewHolder.setItemClickListener(listener)
        viewHolder.bindInfo(data)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, data: BillData?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }

}
