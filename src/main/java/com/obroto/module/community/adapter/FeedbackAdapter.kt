/*
 * Shows FeedbackItem entries in a RecyclerView through BaseRecycleAdapter, using only content
 * cells: RvFeedbackCellBinding wrapped in a FeedbackContentHolder. Each bind sets the adapter's
 * itemClickListener on the holder and then passes it the item, which may be null.
 */
package com.obroto.module.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.community.databinding.RvFeedbackCellBinding
import com.obroto.module.community.holder.FeedbackContentHolder
import bean.FeedbackItem

class FeedbackAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<FeedbackItem, RecyclerView.ViewHolder>(context, listener) {

    /**
     * Since no header holder is ever created, the header bind hook below has nothing to bind.
     */
    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvFeedbackCellBinding.inflate(inflater,parent,false)
        return FeedbackContentHolder(binding)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: FeedbackItem?, position: Int) {

    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: FeedbackItem?, position: Int) {
        // The cast assumes every holder here came from onCreateContentHolder; any other type
        // throws ClassCastException.
        val holder = viewHolder as FeedbackContentHolder
        holder.setItemClickListener(itemClickListener)
        holder.bind(item)
    }


}
