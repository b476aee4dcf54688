/*
 * Binds one work-order progress entry. It puts the message into d and the creation time, formatted
 * as date plus hours, minutes and seconds, into e. A null ctime is formatted as 0.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.module.me.databinding.RvWorkOrderProgressCellBinding

class WorkOrderProgressContentHolder(private val binding: RvWorkOrderProgressCellBinding) :
    ContentViewHolder(binding.root) {

    fun bindProgress(data: WorkOrderProgressData?) {
        binding.d.text = data?.msg
        binding.e.text = TimeUtil.formatTime(data?.ctime ?: 0, "yyyy-MM-dd HH:mm:ss")
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
