/*
 * Lists coupons in a RecyclerView on top of BaseRecycleAdapter, with no header rows since
 * onCreateHeaderHolder returns null. Each bind gives the CouponsContentHolder the shared click
 * listener, marks whether the row is the last one and then fills it from CouponsData.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.module.me.databinding.RvCouponsCellBinding
import com.obroto.module.me.view.holder.CouponsContentHolder

class CouponsAdapter(
    context: Context?,
    listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<CouponsData, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponsContentHolder(
            RvCouponsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, data: CouponsData?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as CouponsContentHolder
        viewHolder.setItemClickListener(listener)
        // tipShown is set before bindInfo so the holder can use it while binding, and is reset on
        // every bind so only the last row keeps it: with 5 coupons only position 4 gets true. When
        // getDatas() is null the size counts as 0, the target becomes -1 and no row matches.
        viewHolder.tipShown = position == (getDatas()?.size ?: 0) - 1
        viewHolder.bindInfo(data)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, data: CouponsData?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }

}
