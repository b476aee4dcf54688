/*
 * Builds the sign-in tip title by inserting the config score, padded with spaces, into the title
 * format string. That inserted part is then highlighted in a fixed colour.
 */
package com.obroto.module.home.view.holder

import android.annotation.SuppressLint
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DailyRspConfigInfo
import com.obroto.module.home.databinding.RvSignInTipCellBinding

class SignInTipContentHolder(val binding: RvSignInTipCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    @SuppressLint("SetTextI18n")
    fun bindSignInTip(info: DailyRspConfigInfo?) {
        // The padding stays in the highlight key so it matches exactly the substring that format
        // inserts. A null score becomes " null ".
        val title = " ${info?.score?.toInt()} "
        val msg = String.format(info?.title ?: "", title)

        HighlightUtils.highlight(
            binding.tvTitle,
            ResourceUtil.getColor(R.color.color_B3431E),
            msg,
            listOf(title)
        )
    }
}
