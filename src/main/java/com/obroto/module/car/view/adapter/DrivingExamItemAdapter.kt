/*
 * Shows the answer options of one exam question as rows backed by DrivingExamItemHolder. Two
 * values apply to every row: the question type and the answer record. The owner sets these through
 * the two setters, and each bind reads them together with the exam mode of the hosting activity.
 * The setters only store the value and trigger no rebind, so they must be called before the list
 * is bound or refreshed.
 */
package com.obroto.module.car.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.enums.QuestionType
import com.obroto.module.car.databinding.ItemDrivingExamBinding
import com.obroto.module.car.view.activity.BaseExamActivity
import com.obroto.module.car.view.data.AnswerRecordItem
import com.obroto.module.car.view.data.OptionItem
import com.obroto.module.car.view.holder.DrivingExamItemHolder

class DrivingExamItemAdapter(context: Context, listener: AdapterView.OnItemClickListener) :
    BaseRecycleAdapter<OptionItem, RecyclerView.ViewHolder>(context, listener) {

    /**
     * Shared by all rows; it stays null until setQuestionType is called, and null is passed on
     * unchanged.
     */
    private var questionType: QuestionType? = null
    private var answerRecord: AnswerRecordItem? = null

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DrivingExamItemHolder(
            ItemDrivingExamBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindContentHolder(holder: RecyclerView.ViewHolder, item: OptionItem?, position: Int) {
        (holder as DrivingExamItemHolder).apply {
            setOnItemClickListener(itemClickListener)
            // The adapter is always hosted by an exam screen, which supplies the current mode
            val mode = (context as BaseExamActivity<*>).examMode
            // The type is pushed on every bind, so a recycled holder always gets the current
            // question's type, not one from an earlier bind.
            setQuestionType(questionType)
            // The same answer record goes to every option row; it is null when setAnswerRecord was
            // never called.
            bindOption(item, mode, answerRecord)
        }
    }

    override fun onBindHeaderHolder(holder: RecyclerView.ViewHolder, item: OptionItem?, position: Int) {}

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    fun setQuestionType(questionType: QuestionType?) {
        this.questionType = questionType
    }

    /**
     * Only stores the record; rows already on screen show it only after the adapter is notified or
     * rebound.
     */
    fun setAnswerRecord(answerRecord: AnswerRecordItem?) {
        this.answerRecord = answerRecord
    }
}
