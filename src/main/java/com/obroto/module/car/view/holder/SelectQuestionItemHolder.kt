/*
 * Draws one numbered circle in a question picker. Its colours show whether the question is
 * unanswered, answered correctly or answered wrongly, and a highlight marks the currently selected
 * question.
 */
package com.obroto.module.car.view.holder

import android.annotation.SuppressLint
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.car.databinding.ItemSelectQuestionBinding
import com.obroto.module.car.view.data.AnswerRecordItem

class SelectQuestionItemHolder(val binding: ItemSelectQuestionBinding) :
    ContentViewHolder(binding.root) {


    @SuppressLint("SetTextI18n")
    fun bindQuestion(item: AnswerRecordItem?, selectedIndex: Int?, position: Int) {
        // Position 0 shows as 1.
        binding.tvIndex.text = (position + 1).toString()

        // A blank or whitespace-only userAnswer counts as unanswered, and isCorrect is not
        // consulted in that case.
        if (item == null || item.userAnswer.isBlank()) {
            binding.tvIndex.setTextColor(ResourceUtil.getColor(R.color.color_c4c4c4))
            binding.tvIndex.setBackgroundResource(R.drawable.circle_e9e9e9_2)
        } else {
            if (item.isCorrect) {
                binding.tvIndex.setTextColor(ResourceUtil.getColor(R.color.color_40BBFD))
                binding.tvIndex.setBackgroundResource(R.drawable.circle_bfe9ff)
            } else {
                binding.tvIndex.setTextColor(ResourceUtil.getColor(R.color.color_FF7B85))
                binding.tvIndex.setBackgroundResource(R.drawable.circle_ffdbdd)
            }
        }

        // selectedIndex is compared with the adapter position, so both must use the same
        // zero-based indexing; null means no question is highlighted.
        if (selectedIndex == null || selectedIndex != position) {
            ViewVisibilityUtils.hide(binding.mViewBg)
        } else {
            ViewVisibilityUtils.show(binding.mViewBg)
        }
    }
}
