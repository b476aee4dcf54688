/*
 * Lists door locks in a RecyclerView on top of BaseRecycleAdapter, with no header rows since
 * onCreateHeaderHolder returns null. Every bind copies the adapter-wide layoutMode into the
 * DoorLockContentHolder, attaches the shared click listener and then fills the row from
 * DoorLockInfo.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DoorLockInfo
import com.obroto.module.me.databinding.RvDoorlockCellBinding
import com.obroto.module.me.view.holder.DoorLockContentHolder

class DoorLockAdapter(
    context: Context?,
    listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<DoorLockInfo, RecyclerView.ViewHolder>(context, listener) {

    /**
     * Starts at 2 and is only read during binding, so a new value reaches rows already on screen
     * only after they are bound again.
     */
    var layoutMode: Int = 2

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DoorLockContentHolder(
            RvDoorlockCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: DoorLockInfo?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as DoorLockContentHolder
        // mode is set before bindInfo so the holder binds with the current layout mode.
        viewHolder.mode = layoutMode
        viewHolder.setItemClickListener(listener)
        viewHolder.bindInfo(info)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: DoorLockInfo?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }

}
