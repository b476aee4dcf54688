/*
 * Binds one daily mission row: an image, a title with completed and target counts, a description,
 * and an action button styled by whether the target is reached. Only that button reports taps,
 * through ContentViewHolder.onClick.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.RvDailyTaskCellBinding
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScoreFormatter
import com.obroto.lib.coremodel.data.bean.MissionInfo
import helper.HashUtils
import kotlin.math.abs

class DailyTaskContentHolder(
    val binding: RvDailyTaskCellBinding
) : ContentViewHolder(binding.root) {

    fun bindMission(mission: MissionInfo?) {
        // Removes the row-wide listener set by ContentViewHolder, so only tvTask can reach
        // onItemClick.
        itemView.setOnClickListener(null)
        val complished: Int = ScoreFormatter.getCompletedCount(mission?.refId, mission?.limit)
        // A negative limit still gives a positive target: limit -3 gives 3, and a null mission
        // gives 0.
        val target = abs(mission?.limit?:0)
        ImageUtils.getInstanceLazy().loadImageWithError(itemView.context, binding.ivImg, mission?.imgs?.firstOrNull()?.let { HashUtils.toImageUrl(it) },
            R.mipmap.ic_798_def
        )
        binding.tvTitle.text = "${mission?.name}（$complished/$target）"
        // With 1 of 3 completed, the title reads name（1/3） and the button asks to go complete. At
        // 3, it shows claimed and ignores taps.
        if (complished < target) {
            binding.tvTask.text = "去完成"
            binding.tvTask.setBackgroundResource(R.drawable.shape_40bbfd_radius_100)
            binding.tvTask.setTextColor(ResourceUtil.getColor(R.color.white))
            binding.tvTask.setOnClickListener(this)
        } else {
            binding.tvTask.text = "已领取"
            binding.tvTask.setBackgroundResource(R.drawable.shape_eff3fe_radius_100)
            binding.tvTask.setTextColor(ResourceUtil.getColor(R.color.color_058CFF))
            binding.tvTask.setOnClickListener(null)
        }
        binding.tvDes.text = mission?.desc
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
