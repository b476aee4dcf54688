/*
 * Shows one city entry in a list cell: bind tags the row false and writes the city name, and long
 * clicks are declined.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.databinding.RvCityCellBinding
import com.obroto.lib.coremodel.data.bean.CityInfo

class CityContentHolder(val binding: RvCityCellBinding) : ContentViewHolder(binding.root) {

    fun bind(info: CityInfo?) {
        itemView.tag = false
        // A null info sets null text, so the cell shows nothing.
        binding.tvCity.text = info?.city
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
