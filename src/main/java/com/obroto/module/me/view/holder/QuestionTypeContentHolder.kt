/*
 * Binds one question-type option row. e gets the title, d gets a selected or unselected icon from
 * the option's selection state, and c gets a grey or white background from the highlighted value.
 * setHighlighted must be called before bindOption, because that value is only read while binding.
 */
package com.obroto.module.me.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.me.databinding.RvQuestionTypeCellBinding
import question.QuestionTypeOption

class QuestionTypeContentHolder(private val binding: RvQuestionTypeCellBinding) :
    ContentViewHolder(binding.root) {

    /**
     * Only the value 1 highlights. Any other value, including the default 0, gives the white
     * background.
     */
    private var highlighted: Int = 0

    fun bindOption(option: QuestionTypeOption?) {
        binding.e.text = option?.getTitle()
        if (option?.isSelected() == true) {
            binding.d.setBackgroundResource(R.mipmap.ic_pay_type_select)
        } else {
            binding.d.setBackgroundResource(R.mipmap.ic_pay_type_unselect)
        }
        if (highlighted == 1) {
            binding.c.setBackgroundColor(ResourceUtil.getColor(R.color.color_F5F6FA))
        } else {
            binding.c.setBackgroundColor(ResourceUtil.getColor(R.color.white))
        }
    }

    fun setHighlighted(h: Int) {
        highlighted = h
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
