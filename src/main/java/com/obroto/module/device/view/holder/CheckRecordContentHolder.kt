/*
 * Binds one attendance record into a record layout with remarks enabled. A null record returns
 * early and leaves the cell showing whatever an earlier bind put there.
 */
package com.obroto.module.device.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.module.device.databinding.RvCheckRecordCellBinding

class CheckRecordContentHolder(private val binding: RvCheckRecordCellBinding) : ContentViewHolder(binding.root) {

    fun bindData(record: AttendanceRecord?) {
        if (record == null) {
            return
        }
        binding.recordLayout.setHasRemark(true)
        binding.recordLayout.setRecord(record)
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
