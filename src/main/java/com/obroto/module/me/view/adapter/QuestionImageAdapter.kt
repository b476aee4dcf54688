/*
 * Drives a picture grid as a plain RecyclerView.Adapter: items holds the chosen LocalMedia, and
 * while it has fewer than maxCount entries (3 when maxCount is null) one more add cell follows at
 * position items.size. Both view types use QuestionImageContentHolder, and the type only decides
 * the flag passed to bindMedia. Pictures enter through addItems and leave through delete, which
 * also sends the change notifications.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.module.me.databinding.RvQuestionImageCellBinding
import com.obroto.module.me.view.holder.QuestionImageContentHolder
import com.luck.picture.lib.entity.LocalMedia

class QuestionImageAdapter(
    var context: Context?,
    var itemClickListener: AdapterView.OnItemClickListener,
    var maxCount: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val contentViewType = 2
    val addViewType = 1
    var items = ArrayList<LocalMedia>()//添加图片数据集合


    //删除
    fun delete(position: Int) {
        try {
            // Out-of-range or NO_POSITION indexes are ignored, and any exception inside is caught
            // and printed instead of thrown.
            if (position != RecyclerView.NO_POSITION && items.size > position) {
                // Taken before removal: with maxCount 3 and 3 pictures the count is 3; after one
                // is removed 2 pictures plus the add cell make 3 again, so the add cell is
                // inserted at index 2.
                val oldCount = itemCount
                items.removeAt(position)
                notifyItemRemoved(position)
                // Rows after the removed one shift down, so they are bound again with their new
                // positions.
                notifyItemRangeChanged(position, items.size)
                // A full grid shows no add cell: once one goes, the add cell comes back at the end.
                if (itemCount == oldCount) notifyItemInserted(items.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        // Example: maxCount 3 with 2 pictures gives 3 cells, the last being the add cell; with 3
        // pictures it gives 3 cells and none is an add cell.
        return if (items.size < maxCount ?: 3) items.size + 1 else items.size
    }

    /**
     * 是否是添加图片的位置
     * @param position
     * @return
     */
    fun isAddPosition(position: Int): Boolean {
        return position == items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) addViewType else contentViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as QuestionImageContentHolder
        viewHolder.setItemClickListener(itemClickListener)
        // The add cell sits at position items.size, so it gets null media.
        val localMedia = if (position < items.size && items.size > 0) {
            items[position]
        } else {
            null
        }
        viewHolder.bindMedia(localMedia, getItemViewType(position) == addViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionImageContentHolder(
            RvQuestionImageCellBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Appends without any notify call and without checking maxCount, so the caller must refresh
     * the list afterwards.
     */
    fun addItems(list: List<LocalMedia>?) {
        if (list != null)
            items.addAll(list)
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the grid shows.
     */
    fun getData(): ArrayList<LocalMedia> {
        return items
    }

}
