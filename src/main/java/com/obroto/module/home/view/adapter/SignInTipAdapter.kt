/*
 * Lists DailyRspConfigInfo entries as sign-in text rows in a RecyclerView. Rows are inflated from
 * RvSignInTipCellBinding into a SignInTipContentHolder. Each bind passes the click listener and
 * then the possibly null item to bindSignInTip. No header holder is created.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.DailyRspConfigInfo
import com.obroto.module.home.databinding.RvSignInTipCellBinding
import com.obroto.module.home.view.holder.SignInTipContentHolder

/**
 * 用途：签到文案
 */
class SignInTipAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<DailyRspConfigInfo?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // parent.
        val binding = RvSignInTipCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignInTipContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: DailyRspConfigInfo?, position: Int) {
        val holder = viewHolder as SignInTipContentHolder
        holder.setListener(listener)
        holder.bindSignInTip(info)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * There is nothing to bind here, since onCreateHeaderHolder never returns a header holder.
     */
    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: DailyRspConfigInfo?, position: Int) {

    }

}
