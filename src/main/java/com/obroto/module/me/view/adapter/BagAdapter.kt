/*
 * Shows bag items in a RecyclerView on top of BaseRecycleAdapter, which calls the create and bind
 * hooks here for content rows; header rows are turned off by returning null from
 * onCreateHeaderHolder. Each bind fills a BagContentHolder, picks a background and bottom padding
 * by whether the row is last, and rewires the use and detail buttons so they report the row's id
 * through BagActionCallback.
 */
package com.obroto.module.me.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obroto.lib.common.R.drawable
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.BagInfo
import com.obroto.module.me.databinding.RvBagCellBinding
import com.obroto.module.me.view.holder.BagContentHolder
import com.victor.screen.match.library.R

class BagAdapter(
    context: Context,
    private val callback: BagActionCallback,
) : BaseRecycleAdapter<BagInfo, RecyclerView.ViewHolder>(context, null) {

    /**
     * Both methods get only the id of the tapped row's BagInfo, which is null when the bound info
     * is null.
     */
    interface BagActionCallback {
        fun onUse(id: String?)
        fun onDetail(id: String?)
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BagContentHolder(
            RvBagCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: BagInfo?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as BagContentHolder
        viewHolder.bindInfo(info)
        // The last content row gets the top_radius_20 gradient and no padding, every other row the
        // radius_20 gradient and dp_20 bottom padding; both branches set both values because
        // holders are reused, so a recycled holder would otherwise keep the last row's look. With
        // 4 items, only position 3 takes the first branch.
        if (position == getContentItemCount() - 1) {
            viewHolder.binding.mViewBg.background =
                ContextCompat.getDrawable(
                    context!!, drawable.gradient_fe757a_fc5863_top_radius_20
                )
            viewHolder.itemView.setPadding(0, 0, 0, 0)
        } else {
            viewHolder.binding.mViewBg.background =
                ContextCompat.getDrawable(
                    context!!, drawable.gradient_fe757a_fc5863_radius_20
                )
            viewHolder.itemView.setPadding(0, 0, 0, ResourceUtil.getDimen(R.dimen.dp_20))
        }

        // Listeners are replaced on each bind so the lambdas capture this row's info, not the info
        // a recycled holder showed before.
        viewHolder.binding.mUseButton.setOnClickListener { onUseClicked(info, it) }
        viewHolder.binding.mDetailButton.setOnClickListener { onDetailClicked(info, it) }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: BagInfo?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }

    private fun onUseClicked(info: BagInfo?, view: View) {
        callback.onUse(info?.id)
    }

    private fun onDetailClicked(info: BagInfo?, view: View) {
        callback.onDetail(info?.id)
    }
}
