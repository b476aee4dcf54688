/*
 * Binds a clothing-type tab, styled by the item's current flag and by whether the value given to
 * setSelectedPosition is 0.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.module.cleaning.databinding.RvClothingTypeCellBinding
import model.ClothingTypeInfo

class ClothingTypeContentHolder(val binding: RvClothingTypeCellBinding) : ContentViewHolder(binding.root) {
    /**
     * Starts at -1, which is not 0, so until setSelectedPosition runs the square-cornered
     * drawables are used.
     */
    private var selectedPosition: Int? = -1

    fun bind(typeInfo: ClothingTypeInfo ?) {
        binding.mTvType.text = typeInfo?.name
        if (typeInfo?.current == true) {
            // Only a value of exactly 0 picks the top-left-rounded variant; null and -1 both take
            // the square one.
            if (selectedPosition != 0) {
                binding.mLlClothingType.setBackgroundResource(R.drawable.gradient_e9fbff_ffffff)
            } else {
                binding.mLlClothingType.setBackgroundResource(R.drawable.gradient_e9fbff_ffffff_top_left_radius_25)
            }

            binding.mTvType.setTextColor(ResourceUtil.getColor(R.color.color_1C87FF))

            binding.mViewTip.setVisibility(View.VISIBLE)
        } else {
            if (selectedPosition != 0) {
                binding.mLlClothingType.setBackgroundResource(R.drawable.shape_white)
            } else {
                binding.mLlClothingType.setBackgroundResource(R.drawable.shape_white_top_left_radius_25)
            }

            binding.mTvType.setTextColor(ResourceUtil.getColor(R.color.color_363636))

            // INVISIBLE rather than GONE keeps the tip's space, so the layout doesn't shift
            // between the two states.
            binding.mViewTip.setVisibility(View.INVISIBLE)

        }
    }

    fun setSelectedPosition(selectedPosition: Int?) {
        this.selectedPosition = selectedPosition
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
