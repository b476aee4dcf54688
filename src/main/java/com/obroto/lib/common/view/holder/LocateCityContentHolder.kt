/*
 * Shows the located city in a list cell: bind tags the row false, as plain city rows do, and sets
 * the city name.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.databinding.RvLocateCityCellBinding
import com.obroto.lib.coremodel.data.bean.CityInfo

class LocateCityContentHolder(val binding: RvLocateCityCellBinding) :
    ContentViewHolder(binding.root) {

    fun bind(info:CityInfo?){
        itemView.tag = false
        binding.tvCity.text = info?.city
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
