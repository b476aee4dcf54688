/*
 * Shows CategoryInfo entries as rows inflated from ItemTopic2Binding, each wrapped in a
 * CategoryItemHolder. The base adapter drives the calls: onCreateContentHolder builds the holder,
 * then onBindContentHolder gives it the click listener and the item with its position. The header
 * hooks do nothing, since no header holder is ever returned.
 */
package com.obroto.module.car.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.module.car.databinding.ItemTopic2Binding
import com.obroto.module.car.view.holder.CategoryItemHolder

class CategoryItemAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<CategoryInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryItemHolder(
            ItemTopic2Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: CategoryInfo?, position: Int) {
        (holder as CategoryItemHolder).apply {
            setOnItemClickListener(itemClickListener)
            bindCategory(item, position)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: CategoryInfo?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null
}
