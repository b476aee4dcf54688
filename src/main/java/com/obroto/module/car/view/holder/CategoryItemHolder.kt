/*
 * Binds one category row: the row number is the adapter position plus one, and the chapter and
 * total are filled in from the info when it is present.
 */
package com.obroto.module.car.view.holder

import android.view.View
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.module.car.databinding.ItemTopic2Binding

class CategoryItemHolder(val binding: ItemTopic2Binding) : ContentViewHolder(binding.root) {

    fun bindCategory(info: CategoryInfo?, position: Int) {
        binding.tvNo.text = (position + 1).toString();
        // With null info, the number is still updated, but title and count keep their previous
        // text.
        if (info != null) {
            binding.tvTitle.text = info.chapter
            binding.tvCount.text = info.total
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
