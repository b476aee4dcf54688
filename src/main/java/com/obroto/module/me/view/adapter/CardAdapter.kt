/*
 * Shows card items in a RecyclerView on top of BaseRecycleAdapter, which calls the create and bind
 * hooks here for content rows; header rows are turned off by returning null. Each bind fills a
 * CardContentHolder, then chooses one of four gradient backgrounds from two inputs, whether the
 * row is last and whether devPreCheck is 0, sets the bottom padding and rewires the use and detail
 * buttons. Taps reach CardActionCallback as the row's id only.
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
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.module.me.databinding.RvCardCellBinding
import com.obroto.module.me.view.holder.CardContentHolder
import com.victor.screen.match.library.R

class CardAdapter(
    context: Context,
    private val callback: CardActionCallback,
) : BaseRecycleAdapter<CardInfo, RecyclerView.ViewHolder>(context, null) {

    /**
     * Each method receives the tapped row's CardInfo id, or null when the row was bound with null
     * info.
     */
    interface CardActionCallback {
        fun onUse(id: String?)
        fun onDetail(id: String?)
    }

    override fun onCreateContentHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardContentHolder(
            RvCardCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindContentHolder(viewHolder: RecyclerView.ViewHolder, info: CardInfo?, position: Int) {
        // 子类重写 onBindContentHolder 响应 holder 的绑定数据逻辑。
        viewHolder as CardContentHolder
        viewHolder.bindInfo(info)
        // The safe-call chain yields null when info, ep or setting is null, and null == 0 is
        // false, so such rows count as not pre and use the 5cd0e2_0cbdd5 drawables; only a
        // devPreCheck of exactly 0 selects the 7b94fa_5b7afc ones.
        val pre = info?.ep?.setting?.devPreCheck == 0
        // Example: with 3 items and devPreCheck 0 at position 2, the row gets
        // gradient_7b94fa_5b7afc_top_radius_20 and zero padding; at position 1 it gets
        // gradient_7b94fa_5b7afc_radius_20 and dp_20 bottom padding. Every path sets both
        // background and padding so a recycled holder never keeps values from an earlier row.
        if (position == getContentItemCount() - 1) {
            if (!pre) {
                viewHolder.binding.mViewBg.background =
                    ContextCompat.getDrawable(
                        context!!, drawable.gradient_5cd0e2_0cbdd5_top_radius_20
                    )
            } else {
                viewHolder.binding.mViewBg.background =
                    ContextCompat.getDrawable(
                        context!!, drawable.gradient_7b94fa_5b7afc_top_radius_20
                    )
            }
            viewHolder.itemView.setPadding(0, 0, 0, 0)
        } else {
            if (!pre) {
                viewHolder.binding.mViewBg.background =
                    ContextCompat.getDrawable(
                        context!!, drawable.gradient_5cd0e2_0cbdd5_radius_20
                    )
            } else {
                viewHolder.binding.mViewBg.background =
                    ContextCompat.getDrawable(
                        context!!, drawable.gradient_7b94fa_5b7afc_radius_20
                    )
            }
            viewHolder.itemView.setPadding(0, 0, 0, ResourceUtil.getDimen(R.dimen.dp_20))
        }
        // Runs on every bind, after the background and padding are set, for the mLl5 view of
        // whichever row is bound.
        ViewVisibilityUtils.setTopInset(viewHolder.binding.mLl5)


        // Set again on each bind so a reused holder reports the id of the info it shows now.
        viewHolder.binding.mUseButton.setOnClickListener { onUseClicked(info, it) }
        viewHolder.binding.mDetailButton.setOnClickListener { onDetailClicked(info, it) }
    }

    override fun onBindHeaderHolder(viewHolder: RecyclerView.ViewHolder, info: CardInfo?, position: Int) {
        // 对出 viewHolder 即可，不用实现任何逻辑。
    }

    override fun onCreateHeaderHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 不使用 HeaderHolder
        return null
    }

    private fun onUseClicked(info: CardInfo?, view: View) {
        callback.onUse(info?.id)
    }

    private fun onDetailClicked(info: CardInfo?, view: View) {
        callback.onDetail(info?.id)
    }
}
