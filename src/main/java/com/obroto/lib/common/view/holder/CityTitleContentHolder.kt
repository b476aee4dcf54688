/*
 * Shows a section title cell in the city list: bind tags the row true, unlike city rows, and sets
 * the title text from info.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.databinding.RvCityTitleCellBinding
import com.obroto.lib.coremodel.data.bean.CityInfo

class CityTitleContentHolder(val binding: RvCityTitleCellBinding) :
    ContentViewHolder(binding.root) {

    fun bind(info: CityInfo?) {
        itemView.tag = true
        binding.tvTitle.text = info?.title
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
