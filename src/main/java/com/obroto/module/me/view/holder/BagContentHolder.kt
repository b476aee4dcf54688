/*
 * Fills one bag list cell from a BagInfo with the upper-cased id, the holder name or a not-set
 * label when the name is empty, and the bind time formatted by TimeUtil. A null info leaves the
 * views as they were.
 */
package com.obroto.module.me.view.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.BagInfo
import com.obroto.module.me.databinding.RvBagCellBinding

class BagContentHolder constructor(
    val binding: RvBagCellBinding
) : ContentViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindInfo(info: BagInfo?) {
        info?.let {
            binding.mTvId.text = it.id.uppercase()
            binding.mTvNickname.text = "昵称：" + if (TextUtils.isEmpty(it.holder.name))
                "未设置" else it.holder.name
            binding.mTvBindTime.text = "绑定：" + TimeUtil.formatDateTime(it.atime)
        }
    }

}
