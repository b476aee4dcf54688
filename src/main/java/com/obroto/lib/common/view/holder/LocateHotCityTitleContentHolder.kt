/*
 * Shows the title cell for the located and hot city section: bind tags the row true, as other
 * titles do, and sets the title text.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.databinding.RvLocateHotCityTitleCellBinding
import com.obroto.lib.coremodel.data.bean.CityInfo

class LocateHotCityTitleContentHolder(val binding: RvLocateHotCityTitleCellBinding) :
    ContentViewHolder(binding.root) {

    fun bind(info: CityInfo?){
        itemView.tag = true
        binding.tvTitle.text = info?.title
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
