/*
 * Shows MessageInfo items in MessageContentHolder rows. It creates no header holder and binds each
 * row after passing it the base class's listener.
 */
package com.obroto.module.cleaning.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.cleaning.databinding.RvMessageCellBinding
import com.obroto.module.cleaning.view.holder.MessageContentHolder

import model.MessageInfo

class MessageAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<MessageInfo, RecyclerView.ViewHolder>(context,listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        // Inflated without attaching, because RecyclerView adds the row view itself; parent is
        // only used for layout params.
        val binding =
            RvMessageCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageContentHolder(binding)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: MessageInfo?,
        position: Int
    ) {
        // The cast matches the holder class made by onCreateContentHolder above; any other holder
        // would throw ClassCastException. The listener goes to the holder before bind(info) each
        // time.
        val holder = viewHolder as MessageContentHolder
        holder.setListener(listener)
        holder.bind(info)
    }

    override fun onBindHeaderHolder(
        viewHolder: RecyclerView.ViewHolder,
        info: MessageInfo?,
        position: Int
    ) {

    }

}
