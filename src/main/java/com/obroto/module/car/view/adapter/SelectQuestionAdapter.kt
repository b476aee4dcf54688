/*
 * Shows question keys as rows, looking up each key's answer record in a map to bind its row. The
 * selected position and the record map are set from outside. Neither setter notifies, so the owner
 * must refresh the adapter afterwards. The context may be null and is passed straight to the base
 * adapter.
 */
package com.obroto.module.car.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.car.databinding.ItemSelectQuestionBinding
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.holder.SelectQuestionItemHolder

class SelectQuestionAdapter(context: Context?, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<String, RecyclerView.ViewHolder>(context, listener) {

    /**
     * Starts at NO_SELECTION, which is -1 and matches no row position; setSelectedPosition may
     * also store null.
     */
    private var selectedPosition: Int? = NO_SELECTION
    private var answerRecords = mapOf<String, AnswerRecordItem>()

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectQuestionItemHolder(
            ItemSelectQuestionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
        (holder as SelectQuestionItemHolder).apply {
            setOnItemClickListener(itemClickListener)
            // A key missing from the map, or a null item, gives a null record, so an unanswered
            // question binds with null.
            val answerRecord = answerRecords[item]
            // The holder compares the stored selection with its own position itself; the adapter
            // passes both.
            bindQuestion(answerRecord, selectedPosition, position)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: String?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    fun setSelectedPosition(position: Int?) {
        selectedPosition = position
    }

    /**
     * Replaces the whole map rather than merging into it.
     */
    fun setAnswerRecords(answerRecords: Map<String, AnswerRecordItem>) {
        this.answerRecords = answerRecords
    }

    companion object {
        private const val NO_SELECTION = -1
    }
}
