/*
 * Same shape as the daily-task adapter but with the plain task cell: MissionInfo rows bound
 * through TaskContentHolder, with positioning, footer and paging left to the base class.
 */
package com.obroto.lib.common.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.databinding.RvTaskCellBinding
import com.obroto.lib.common.view.holder.TaskContentHolder
import com.obroto.lib.coremodel.data.bean.MissionInfo

class TaskAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<MissionInfo, RecyclerView.ViewHolder>(context, listener) {

    /**
     * The cell is inflated with the parent's context and not attached; RecyclerView attaches it
     * later.
     */
    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvTaskCellBinding.inflate( LayoutInflater.from(parent.context),parent,false)
        return TaskContentHolder(binding)
    }

    /**
     * Passing the listener on each bind keeps recycled holders using the adapter's current
     * listener.
     */
    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: MissionInfo?, position: Int) {
        (holder as TaskContentHolder).let {
            it.setItemClickListener(getItemClickListenerOrNull())
            it.bindMission(item)
        }
    }

    /**
     * Header rows are unsupported; since the base asserts this result non-null,
     * setHeaderEnabled(true) must not be used here.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null

    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: MissionInfo?, position: Int) {
    }

}
