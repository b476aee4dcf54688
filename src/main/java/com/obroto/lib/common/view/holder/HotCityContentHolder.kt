/*
 * Fills a flow layout with one inflated TextView per hot city: each bind clears the old children,
 * then appends a cell for each hot_city entry in list order.
 */
package com.obroto.lib.common.view.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.RvHotCityCellBinding
import com.obroto.lib.coremodel.data.bean.CityInfo

class HotCityContentHolder(val binding: RvHotCityCellBinding) :
    ContentViewHolder(binding.root) {

    fun bind(info: CityInfo?, listener: AdapterView.OnItemClickListener?) {
        val inflater = LayoutInflater.from(itemView.context)
        // Holders are reused, so without clearing, cities from an earlier bind would pile up; a
        // null info or hot_city leaves the layout empty.
        binding.flowLayout.removeAllViews()
        info?.hot_city?.forEach {
            val view = inflater.inflate(R.layout.fl_hot_city_cell, null) as TextView
            view.text = it.city
            binding.flowLayout.addView(view)
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
