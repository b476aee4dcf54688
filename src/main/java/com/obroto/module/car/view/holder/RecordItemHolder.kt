/*
 * Fills one answer record row with the creation date and time, the score and the elapsed time, and
 * stripes the rows by position.
 */
package com.obroto.module.car.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.RecordInfo
import com.obroto.module.car.databinding.ItemRecordBinding

class RecordItemHolder(val binding: ItemRecordBinding) : ContentViewHolder(binding.root) {

    /**
     * 绑定答题记录
     */
    fun bindRecord(info: RecordInfo?, position: Int) {
        if (info != null) {
            // ctime is asserted non-null, so a record without it throws here.
            binding.tvDate.text = TimeUtil.formatTime(info.ctime!!, "yyyy-MM-dd")
            binding.tvTime.text = TimeUtil.formatTime(info.ctime!!, "HH:mm:ss")
            binding.tvScore.text = info.score.toString()
            // 计算分钟和秒数，补零到两位
            val minutes = String.format("%02d", info.usingTime / 60)
            val seconds = String.format("%02d", info.usingTime % 60)
            binding.tvUsing.text = "$minutes:$seconds"
        }

        // 设置背景色：偶数行浅灰，奇数行白色
        if (position % 2 == 0) {
            binding.root.setBackgroundColor(ResourceUtil.getColor(R.color.color_F5F5F5))
        } else {
            binding.root.setBackgroundColor(ResourceUtil.getColor(R.color.white))
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
