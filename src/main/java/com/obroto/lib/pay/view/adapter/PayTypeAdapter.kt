/*
 * Supplies RecyclerView rows for a list of PayChannelInfo entries. Each content row is a
 * PayTypeContentHolder inflated from the pay type cell layout, and there is no header row. The
 * base adapter decides when each hook runs; this class only builds rows and binds them.
 */
package com.obroto.lib.pay.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.PayChannelInfo
import com.obroto.lib.pay.databinding.RvPayTypeCellBinding
import com.obroto.lib.pay.view.holder.PayTypeContentHolder

class PayTypeAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<PayChannelInfo, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent set to false leaves RecyclerView to add the row itself,
        // since it rejects a view that already has a parent.
        return PayTypeContentHolder(RvPayTypeCellBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onCreateHeaderHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder,info: PayChannelInfo?,pos: Int) {
        // The cast assumes every content row came from onCreateContentHolder.
        with(viewHolder as PayTypeContentHolder) {
            setOnItemClickListener(getOnItemClickListener())
            bind(info)
        }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder,info: PayChannelInfo?,pos: Int) {
    }
}
