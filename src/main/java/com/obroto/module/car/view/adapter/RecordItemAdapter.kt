/*
 * Shows RecordInfo entries as rows inflated from ItemRecordBinding and bound through
 * RecordItemHolder. Unlike the other list adapters here, the click listener is optional and
 * defaults to null. It is passed on unchanged to the base adapter and to each holder. Header hooks
 * do nothing.
 */
package com.obroto.module.car.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.RecordInfo
import com.obroto.module.car.databinding.ItemRecordBinding
import com.obroto.module.car.view.holder.RecordItemHolder

class RecordItemAdapter(context: Context, listener: AdapterView.OnItemClickListener? = null) :
    BaseRecycleAdapter<RecordInfo, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordItemHolder(
            ItemRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: RecordInfo?, position: Int) {
        (holder as RecordItemHolder).apply {
            // Set on every bind so recycled holders take the current listener, which is null when
            // none was given.
            setOnItemClickListener(itemClickListener)
            // Both the item, which may be null, and its adapter position go to the holder.
            bindRecord(item, position)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: RecordInfo?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null
}
