/*
 * Binds one mission row: an image, a title with completed and target counts, a description, a
 * score label, and an action button whose style and clickability depend on whether the target is
 * reached.
 */
package com.obroto.lib.common.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.RvTaskCellBinding
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ScoreFormatter
import com.obroto.lib.coremodel.data.bean.MissionInfo
import helper.HashUtils
import kotlin.math.abs

class TaskContentHolder(
    val binding: RvTaskCellBinding
) : ContentViewHolder(binding.root) {

    fun bindMission(mission: MissionInfo?) {
        // Drops the row-wide listener so only the tvTask button forwards taps.
        itemView.setOnClickListener(null)
        val complished: Int = ScoreFormatter.getCompletedCount(mission?.refId, mission?.limit)
        val target = abs(mission?.limit?:0)
        ImageUtils.getInstanceLazy().loadImageWithError(
            itemView.context,
            binding.ivImg,
            mission?.imgs?.firstOrNull()?.let { HashUtils.toImageUrl(it) },
            R.mipmap.ic_798_def
        )
        binding.tvTitle.text = "${mission?.name}（$complished/$target）"
        // Limit -2 with 2 completed goes to the come-back-tomorrow state, with no listener on the
        // button.
        if (complished < target) {
            binding.tvTask.text = "去完成"
            binding.tvTask.setBackgroundResource(R.drawable.gradient_8ed0ff_4eb2ff_radius_100)
            binding.tvTask.setOnClickListener(this)
        } else {
            binding.tvTask.text = "明天再来"
            binding.tvTask.setBackgroundResource(R.drawable.gradient_c6c6c6_a4a4a4_radius_100)
            binding.tvTask.setOnClickListener(null)
        }
        binding.tvDes.text = mission?.desc
        // Score 0 shows an earn-points label instead of "+0"; score 5 shows "+5".
        if (mission?.score == 0) {
            binding.tvCount.text = "获取积分"
        } else {
            binding.tvCount.text = "+${mission?.score}"
        }
    }

    /**
     * Long presses report nothing and stay unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
