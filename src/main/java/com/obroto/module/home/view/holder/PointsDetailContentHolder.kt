/*
 * Renders one points-history row: a divider, a score whose sign and colour depend on src, a
 * message and a formatted creation time. The divider flag is stored by setLineVisible and read
 * only inside bindPointsDetail. Callers must therefore set it before binding for it to take
 * effect.
 */
package com.obroto.module.home.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.PointsDetailInfo
import com.obroto.module.home.databinding.RvPointsDetailCellBinding

class PointsDetailContentHolder(val binding: RvPointsDetailCellBinding) : ContentViewHolder(binding.root) {


    private var lineVisible = false

    /**
     * The layout's original colour list is captured at construction. The else branch uses it to
     * undo a tint left by a 101 or 105 row when the holder is recycled.
     */
    private val defaultScoreColors = binding.tvScore.textColors

    override fun onLongClick(v: View): Boolean = false

    fun bindPointsDetail(info: PointsDetailInfo?) {
        if (lineVisible) ViewVisibilityUtils.show(binding.mViewLine) else ViewVisibilityUtils.hide(binding.mViewLine)
        // 101 shows the score as gained, 105 as deducted
        when (info?.src) {
            101 -> {
                binding.tvScore.setTextColor(ResourceUtil.getColor(R.color.color_FC5863))
                binding.tvScore.text = "+${info?.data?.score}"
            }
            105 -> {
                binding.tvScore.setTextColor(ResourceUtil.getColor(R.color.color_999999))
                binding.tvScore.text = "-${info?.data?.score}"
            }
            else -> {
                binding.tvScore.setTextColor(defaultScoreColors)
                binding.tvScore.text = "${info?.data?.score}"
            }
        }

        binding.tvMsg.text = info?.msg
        // A missing ctime is passed as 0 and still formatted, not left blank.
        binding.tvTime.text = TimeUtil.formatTime(info?.ctime?:0,"yyyy-MM-dd HH:mm:ss")
    }

    fun setLineVisible(visible: Boolean) {
        lineVisible = visible
    }
}
