/*
 * Lists PointsDetailInfo entries in a RecyclerView. Rows are inflated from
 * RvPointsDetailCellBinding into a PointsDetailContentHolder. Each bind sets the click listener,
 * sets the line visibility from the row position, and then fills the row from the item.
 */
package com.obroto.module.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.PointsDetailInfo
import com.obroto.module.home.databinding.RvPointsDetailCellBinding
import com.obroto.module.home.view.holder.PointsDetailContentHolder

/**
 * 用途：积分明细
 */
class PointsDetailAdapter(context: Context?, listener: AdapterView.OnItemClickListener) : BaseRecycleAdapter<PointsDetailInfo?, RecyclerView.ViewHolder>(context, listener) {
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvPointsDetailCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointsDetailContentHolder(binding)
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: PointsDetailInfo?, position: Int) {
        val holder = viewHolder as PointsDetailContentHolder
        holder.setListener(listener)
        // This is true only for the first row: position 0 gives true, while position 1 or 5 gives
        // false. It is set on every bind so a recycled holder does not keep the first row's value.
        holder.setLineVisible(position == 0)
        holder.bindPointsDetail(info)
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: PointsDetailInfo?, position: Int) {

    }

}
