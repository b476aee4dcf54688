/*
 * Recycler view holder that forwards taps and long presses on the whole item to an
 * AdapterView.OnItemClickListener, reporting the binding adapter position.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

open class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    override fun onClick(view: View) {
        // The id argument tells the events apart: 0 for a tap, -1 for a long press. The
        // AdapterView argument is always null.
        itemClickListener?.onItemClick(null, view, bindingAdapterPosition, 0)
    }

    override fun onLongClick(v: View): Boolean {
        itemClickListener?.onItemClick(null, v, bindingAdapterPosition, -1)
        // Returning false leaves the long press unconsumed.
        return false
    }

    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    fun setItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setListener(listener: AdapterView.OnItemClickListener?) = setItemClickListener(listener)
    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) = setItemClickListener(listener)

    companion object

}
