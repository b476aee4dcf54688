/*
 * Lists question-type options in a RecyclerView on top of BaseRecycleAdapter, with no header rows
 * since onCreateHeaderHolder returns null. Each bind passes the QuestionTypeContentHolder the
 * shared click listener, then its adapter position through setHighlighted, and only then the
 * QuestionTypeOption to show.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.module.me.databinding.RvQuestionTypeCellBinding
import com.obroto.module.me.view.holder.QuestionTypeContentHolder
import question.QuestionTypeOption

class QuestionTypeAdapter(
    context: Context?, listener: AdapterView.OnItemClickListener
) : BaseRecycleAdapter<QuestionTypeOption, RecyclerView.ViewHolder>(context, listener) {

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionTypeContentHolder(
            RvQuestionTypeCellBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, item: QuestionTypeOption?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as QuestionTypeContentHolder
        viewHolder.setItemClickListener(listener)
        // The position goes to the holder on every bind before the option is bound, so a reused
        // holder is checked against the row it shows now and not against its previous one.
        viewHolder.setHighlighted(position)
        viewHolder.bindOption(item)
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, item: QuestionTypeOption?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }
}
