/*
 * Builds rows in the same way as the pay type list, but for SignInfo entries: rows are
 * SignTypeContentHolder cells with no header. Taps go to the listener passed in, which
 * AgencyDialog supplies as itself so it can read the tapped item's type.
 */
package com.obroto.lib.pay.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.SignInfo
import com.obroto.lib.pay.databinding.RvSignTypeCellBinding
import com.obroto.lib.pay.view.holder.SignTypeContentHolder

class SignTypeAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<SignInfo, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SignTypeContentHolder(
            RvSignTypeCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: SignInfo?, pos: Int) {
        // The cast holds only while content rows come from onCreateContentHolder. The click
        // listener is set on every bind because a recycled holder may last have shown another
        // position.
        with(viewHolder as SignTypeContentHolder) {
            setOnItemClickListener(getOnItemClickListener())
            bind(info)
        }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: SignInfo?, pos: Int) {
    }
}
