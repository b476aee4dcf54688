/*
 * Fills one row of a work-order progress list with a message and a formatted time, and highlights
 * the row in blue when its step is 0. setStep must be called before bind, because bind reads
 * whatever step is stored, including one left by an earlier binding.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.WorkOrderProgressData
import com.obroto.module.cleaning.databinding.RvOrderProgressCellBinding

/**
 * 工单进度
 */
class OrderProgressContentHolder(val binding: RvOrderProgressCellBinding) :
    ContentViewHolder(binding.root) {

    /**
     * The value starts at -1, so a row bound without setStep, or given null, is drawn in the grey
     * style.
     */
    private var step: Int? = -1

    fun bind(data: WorkOrderProgressData?) {
        if (step == 0) {
            binding.mIvStatus.setImageResource(R.drawable.circle_a1d0ff_198bff)
            binding.mTvTime.setTextColor(ResourceUtil.getColor(R.color.color_198BFF))
        } else {
            binding.mIvStatus.setImageResource(R.drawable.circle_stroke_d1d1d1)
            binding.mTvTime.setTextColor(ResourceUtil.getColor(R.color.color_656565))
        }
        binding.mTvMsg.text = data?.msg
        binding.mTvTime.text = TimeUtil.formatTime(data?.ctime ?: 0, "yyyy-MM-dd HH:mm")
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    fun setStep(step: Int?) {
        this.step = step
    }
}
