/*
 * Lists contacts in a RecyclerView on top of BaseRecycleAdapter, which creates and binds content
 * rows through the hooks here and gets no header holder since onCreateHeaderHolder returns null.
 * The AdapterView.OnItemClickListener given to the constructor goes to the base class and is
 * handed to each ContactContentHolder on bind.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.ContactInfo
import com.obroto.module.me.databinding.RvContactCellBinding
import com.obroto.module.me.view.holder.ContactContentHolder

class ContactAdapter(
    context: Context?,
    listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<ContactInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactContentHolder(
            RvContactCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: ContactInfo?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as ContactContentHolder
        // The listener is attached before bindInfo and again on every bind, so reused holders
        // always carry it.
        viewHolder.setItemClickListener(listener)
        viewHolder.bindInfo(info)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: ContactInfo?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }
}
