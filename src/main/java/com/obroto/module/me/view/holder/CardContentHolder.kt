/*
 * Fills one card list cell from a CardInfo with the id, holder name, daily limit, issuing merchant
 * and scope. It then shows either an activation time row or a tip block, chosen by the merchant's
 * devPreCheck setting. A null info changes nothing, so a recycled cell keeps its previous text.
 */
package com.obroto.module.me.view.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.module.me.databinding.RvCardCellBinding
import okhttp3.internal.format

class CardContentHolder constructor(
    val binding: RvCardCellBinding
) : ContentViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindInfo(info: CardInfo?) {
        info?.let {
            binding.mTvId.text = it.id.uppercase()
            binding.mTvName.text = "姓名：" + if (TextUtils.isEmpty(it.holder.name))
                "未设置" else it.holder.name
            // A limit of 12.5 shows as 12.50元/天, while a limit of zero or below shows the
            // unlimited label.
            binding.mTvLimit.text = "额度：" + if (it.limit > 0) format(
                "%.2f元/天", it.limit
            ) else "不限制"
            binding.mTvEnterprise.text = "商家：" + it.ep.name
            binding.mTvScope.text = if (it.otherEp == 1) "适用于所有商家设备" else "仅适用于发卡商家设备"

            // devPreCheck 为 0 时显示激活时间，否则显示提示
            val devPreCheck = it.ep.setting.devPreCheck
            // Both branches set the visibility of both views, so rebinding resets the layout
            // either way. A null atime is formatted as 0.
            if (devPreCheck != null && devPreCheck == 0) {
                ViewVisibilityUtils.hide(binding.mLlTip)
                ViewVisibilityUtils.show(binding.mTvTime)
                binding.mTvTime.text = "激活：" + TimeUtil.formatDateTime(it.atime ?: 0)
            } else {
                ViewVisibilityUtils.show(binding.mLlTip)
                ViewVisibilityUtils.hide(binding.mTvTime)
            }
        }
    }

}
