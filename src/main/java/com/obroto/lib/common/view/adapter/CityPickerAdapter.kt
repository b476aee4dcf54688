/*
 * Turns a list of CityInfo entries into a mixed city-picker list of section titles, a located
 * city, hot cities and ordinary cities. Each item's own type field becomes its view type.
 * onCreateContentHolder inflates the matching cell binding for that type, and onBindContentHolder
 * dispatches on the holder's class to bind the item and attach the shared click listener.
 * letterPositions is not filled in this class; getPositionForLetter only reads it.
 */
package com.obroto.lib.common.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.databinding.RvCityCellBinding
import com.obroto.lib.common.databinding.RvCityTitleCellBinding
import com.obroto.lib.common.databinding.RvHotCityCellBinding
import com.obroto.lib.common.databinding.RvLocateCityCellBinding
import com.obroto.lib.common.databinding.RvLocateHotCityTitleCellBinding
import com.obroto.lib.common.view.holder.CityContentHolder
import com.obroto.lib.common.view.holder.CityTitleContentHolder
import com.obroto.lib.common.view.holder.HotCityContentHolder
import com.obroto.lib.common.view.holder.LocateCityContentHolder
import com.obroto.lib.common.view.holder.LocateHotCityTitleContentHolder
import com.obroto.lib.coremodel.data.bean.CityInfo
import com.obroto.lib.coremodel.data.bean.CityType

/**
 * 城市选择
 */
class CityPickerAdapter(context: Context, clickListener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CityInfo?, RecyclerView.ViewHolder>(context, clickListener) {

    /**
     * 首字母位置
     */
    var letterPositions: HashMap<String, Int>

    /**
     * The map starts empty, so until other code fills it every letter lookup returns -1.
     */
    init {
        letterPositions = HashMap()
    }

    /**
     * Only content positions are remapped; any other view type from the base class passes through
     * unchanged, so header and content types stay distinct.
     */
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        return if (type == viewTypeContent) {
            val item = getItems()?.get(position)
            // A null item, or a null item list, at a content position throws NullPointerException
            // here instead of falling back to a default type.
            item!!.type
        } else type
    }

    /**
     * No header holder is created for any header view type.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            CityType.TYPE_LOCATE_TITLE -> {
                val locateTitleBinding = RvLocateHotCityTitleCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return LocateHotCityTitleContentHolder(locateTitleBinding)
            }
            // The hot-city title reuses the same layout and holder class as the location title, so
            // both titles look alike and bind the same way.
            CityType.TYPE_HOT_TITLE -> {
                val hotTitleBinding = RvLocateHotCityTitleCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return LocateHotCityTitleContentHolder(hotTitleBinding)
            }
            CityType.TYPE_TITLE -> {
                val cityTitleBinding = RvCityTitleCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CityTitleContentHolder(cityTitleBinding)
            }
            CityType.TYPE_LOCATE_CITY -> {
                val locateCityBinding = RvLocateCityCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LocateCityContentHolder(locateCityBinding)
            }
            CityType.TYPE_HOT_CITY -> {
                val hotCityBinding = RvHotCityCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HotCityContentHolder(hotCityBinding)
            }
            CityType.TYPE_CITY -> {
                val cityBinding = RvCityCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CityContentHolder(cityBinding)
            }
            else -> {
                // An unrecognised CityInfo.type still renders as a plain city cell instead of
                // failing.
                val def = RvCityCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CityContentHolder(def)
            }
        }
    }

    /**
     * A null or unknown letter gives -1, for example with letterPositions["B"] = 12, "B" returns
     * 12 and "Z" returns -1.
     */
    fun getPositionForLetter(letter: String?): Int {
        return letterPositions[letter] ?: -1
    }

    /**
     * Header bind does nothing, matching the null header holder.
     */
    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, data: CityInfo?, position: Int) {}

    /**
     * A holder of any other class is left unbound.
     */
    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, data: CityInfo?, position: Int) {
        if (viewHolder is LocateHotCityTitleContentHolder) {
            viewHolder.bind(data)
            viewHolder.setItemClickListener(itemClickListener)
        } else if (viewHolder is LocateCityContentHolder) {
            viewHolder.bind(data)
            viewHolder.setItemClickListener(itemClickListener)
        } else if (viewHolder is HotCityContentHolder) {
            // This holder gets the listener twice, once through bind and once through
            // setItemClickListener.
            viewHolder.bind(data, itemClickListener)
            viewHolder.setItemClickListener(itemClickListener)
        } else if (viewHolder is CityTitleContentHolder) {
            viewHolder.bind(data)
            viewHolder.setItemClickListener(itemClickListener)
        } else if (viewHolder is CityContentHolder) {
            viewHolder.bind(data)
            viewHolder.setItemClickListener(itemClickListener)
        }
    }
}
