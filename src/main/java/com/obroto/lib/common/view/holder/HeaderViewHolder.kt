/*
 * Turns a click anywhere on its row into an AdapterView-style item click, with a null parent, the
 * row's adapter position and id 0.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

open class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    private var itemClickListener: AdapterView.OnItemClickListener? = null

    init {
        // The holder listens on its own root view, so each row needs no separate click wiring.
        itemView.setOnClickListener(this)
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onClick(view: View?) {
        // With no listener set, the click is dropped; the position passed on can be
        // RecyclerView.NO_POSITION if the holder is no longer bound.
        if (null != itemClickListener) {
            // 单击事件的id号为0
            itemClickListener?.onItemClick(null, view, bindingAdapterPosition, 0)
        }
    }
}
