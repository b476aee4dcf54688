/*
 * Binds one day of a sign-in list in four passes, each overwriting parts of the last. First,
 * reward config picks the points, colour, icon and message. Second, the signed-in state overrides
 * the points and swaps the icon for the tip and signed block. Third, canReSign swaps the whole
 * background container for the re-sign one. Fourth, the date label shows the today marker or
 * signInDate.
 */
package com.obroto.module.home.view.holder

import android.annotation.SuppressLint
import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.SignInInfo
import com.obroto.module.home.databinding.RvSignInCellBinding

class SignInContentHolder(val binding: RvSignInCellBinding) : ContentViewHolder(binding.root) {


    override fun onLongClick(v: View): Boolean = false

    @SuppressLint("SetTextI18n")
    fun bindSignIn(info: SignInInfo?) {
        if (info?.config == null) {
            binding.tvPoints.text = "+${info?.points}"
            binding.tvPoints.setTextColor(ResourceUtil.getColor(R.color.color_e5a65e))
            binding.mIvImg.setBackgroundResource(R.mipmap.ic_free_water_star)
            ViewVisibilityUtils.hide(binding.mLlContent)
            binding.tvMsg.text = ""
        } else {
            // The reward total is points plus the config score as integers. For example, points 5
            // and score 10 give "+15". A null score adds 0, but null points make the whole sum
            // print as "null".
            binding.tvPoints.text = "+${info?.points?.toInt()?.plus(info.config?.score?.toInt() ?: 0)}"
            binding.tvPoints.setTextColor(ResourceUtil.getColor(R.color.color_fa2226))
            binding.mIvImg.setBackgroundResource(R.mipmap.ic_free_water_gift)
            ViewVisibilityUtils.show(binding.mLlContent)
            binding.tvMsg.text = info.config?.msg
        }

        if (info?.isSignIn == true) {
            if (info.config?.flag == true) {
                // After sign-in, the bonus counts only when config.flag is true. Otherwise the
                // base points show even though a config exists.
                binding.tvPoints.text = "+${info.points?.toInt()?.plus(info.config?.score?.toInt() ?: 0)}"
            } else {
                binding.tvPoints.text = "+${info.points}"
            }
            binding.tvPoints.setTextColor(ResourceUtil.getColor(R.color.color_fa2226))
            ViewVisibilityUtils.hide(binding.mIvImg)
            ViewVisibilityUtils.show(binding.mTvTip)
            ViewVisibilityUtils.show(binding.mLlIsSignIn)
            // Hides the reward block that the config pass may have just shown.
            ViewVisibilityUtils.hide(binding.mLlContent)
            binding.mClBg.setBackgroundResource(R.drawable.border_fee1c3_radius_10)
        } else {
            ViewVisibilityUtils.show(binding.mIvImg)
            ViewVisibilityUtils.hide(binding.mTvTip)
            ViewVisibilityUtils.hide(binding.mLlIsSignIn)
            binding.mClBg.setBackgroundResource(R.drawable.border_fddfc1_radius_10)
        }

        // This pass runs after the signed-in styling, so a re-sign day hides mClBg whatever its
        // state.
        if (info?.canReSign == true) {
            ViewVisibilityUtils.hide(binding.mClBg)
            ViewVisibilityUtils.show(binding.mClReSignBg)
        } else {
            ViewVisibilityUtils.show(binding.mClBg)
            ViewVisibilityUtils.hide(binding.mClReSignBg)
        }

        if (info?.isToday == true) {
            binding.tvDate.text = "今天"
        } else {
            binding.tvDate.text = info?.signInDate
        }
    }
}
