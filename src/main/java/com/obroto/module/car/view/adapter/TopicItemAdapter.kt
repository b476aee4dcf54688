/*
 * Shows CategoryInfo entries as topic rows inflated from ItemTopicBinding and bound through
 * TopicItemHolder. It has the same shape as CategoryItemAdapter, but with a different layout and
 * holder. No header is produced: onCreateHeaderHolder returns null and onBindHeaderHolder does
 * nothing.
 */
package com.obroto.module.car.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.module.car.databinding.ItemTopicBinding
import com.obroto.module.car.view.holder.TopicItemHolder

class TopicItemAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CategoryInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicItemHolder(
            ItemTopicBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: CategoryInfo?, position: Int) {
        (holder as TopicItemHolder).apply {
            setOnItemClickListener(itemClickListener)
            // Both the item, which may be null, and its adapter position go to the holder.
            bindTopic(item, position)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: CategoryInfo?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null
}
