/*
 * Backs a media picking grid with one cell per selected LocalMedia, plus a trailing add cell while
 * the list is below the selection limit. Every cell uses ImageContentHolder, and an add flag tells
 * the two kinds apart. delete changes the list and notifies the view.
 */
package com.obroto.module.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.module.community.databinding.RvImageCellBinding
import com.obroto.module.community.holder.ImageContentHolder
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片和视频选择
 */
class ImageAdapter(
    var context: Context?,
    var listener: AdapterView.OnItemClickListener,
    var selectMax: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addType = 1
    private val itemType = 2
    var data: ArrayList<LocalMedia> = ArrayList()

    fun addData(dataSet: List<LocalMedia>?) {
        dataSet?.let { data.addAll(it) }
    }

    fun getAddType(): Int = addType

    /**
     * The add cell sits just past the last item: with 3 items it is at position 3.
     */
    fun isAddPosition(position: Int): Boolean {
        return position == data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) addType else itemType
    }

    override fun getItemCount(): Int {
        // A null selectMax counts as 10. With a limit of 10, 3 items give 4 slots including the
        // add cell, and 10 items give 10 slots.
        val selcetLimited: Int = selectMax ?:10
        val itemCount: Int = if (data.size < selcetLimited) {
            data.size + 1
        } else {
            data.size
        }
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvImageCellBinding.inflate(inflater, parent, false)
        return ImageContentHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // At the add slot the position equals data.size, so a null item is bound there.
        val item: LocalMedia? = if (position < data.size && data.size > 0) {
            data[position]
        } else {
            null
        }
        val itemHolder = viewHolder as (ImageContentHolder)
        itemHolder.setItemClickListener(listener)
        itemHolder.bind(item, getItemViewType(position) == addType)
    }

    fun delete(i: Int) {
        // Exceptions from removal or notification are caught and printed.
        try {
            if (i == -1) {
                return
            }
            if (data.size > i) {
                // Compared after removal: at the limit, dropping one item leaves the slot count
                // unchanged.
                val oldCount = itemCount
                data.removeAt(i)
                notifyItemRemoved(i)
                notifyItemRangeChanged(i, data.size)
                // A full grid shows no add cell: once one goes, the add cell comes back at the end.
                if (itemCount == oldCount) notifyItemInserted(data.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
