/*
 * Draws one hair drier channel cell in a list, in one of two layouts chosen by the column count of
 * the grid that holds it. In the compact layout each cell shows either its left or its right side
 * panel, depending on position. In the wide layout every cell uses the left panel and gets a
 * numbered title. The holder keeps the column count set through setColumns, and bindItem reads it,
 * so setColumns must run before bindItem for the wide layout to be picked. Colours, icons and the
 * vertical state text come from info.status, info.isSelect and info.err, and a null info gets the
 * grey look.
 */
package com.obroto.module.device.view.holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.DeviceSubsInfo
import com.obroto.module.device.databinding.RvHairDrierPassageCellBinding

/**
 * 吹风机通道的ViewHolder类
 */
class HairDrierPassageContentHolder(val binding: RvHairDrierPassageCellBinding) :
    ContentViewHolder(binding.root) {

    /**
     * Column count stored by setColumns. Any value above 2 selects bindWide, while the default 0,
     * 1 and 2 select bindCompact.
     */
    private var columns = 0

    /**
     * Replaces the rootAlias layout params and then delegates, passing position through unchanged.
     * For example, columns 3 gives a wrap-content width and bindWide, and columns 2 gives a
     * match-parent width and bindCompact, so the cell fills its column.
     */
    fun bindItem(info: DeviceSubsInfo?, position: Int){
        if (columns > 2){
            // New params are built on every bind, so a width set for one layout does not linger
            // when the column count changes between binds.
            var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootAlias.layoutParams = layoutParams
            bindWide(info, position)
        }else{
            var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootAlias.layoutParams = layoutParams
            bindCompact(info, position)
        }
    }

    /**
     * 两列
     */
    fun bindCompact(info: DeviceSubsInfo?, position: Int){
        // Position 0 is titled 左机 and any other position 右机. The compact layout therefore treats
        // position 1, 2 and so on alike as the right unit.
        if (position == 0) {
            binding.tvTitle.text = "左机"
        } else {
            binding.tvTitle.text = "右机"
        }
        // The with block brings visible() and gone() into scope as extension calls on the bound
        // views.
        with(ViewVisibilityUtils) {
            // Status 99 is the only status that shows the state icons and the idle or fault text.
            // A null info or any other status falls to the grey branch.
            if (info != null && info.status == 99) {
                binding.ivLeftState.visible()
                binding.ivRightState.visible()
                // A selected cell uses the 24c0d5 fill and a white title whatever err holds. Only
                // the state text reads err here.
                if (info.isSelect) {
                    binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.white))
                    binding.llRootInner.setBackgroundResource(R.drawable.shape_24c0d5_radius_20)
                    // Only the side that matches the position is shown. The opposite panel, its
                    // icon and its spacer are hidden, so a recycled cell does not keep the other
                    // side visible.
                    if (position == 0) {
                        binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                        binding.tvLeftState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                        binding.llLeft.setBackgroundResource(R.drawable.shape_24c0d5_left_radius_20)
                        binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_white_left)
                        binding.llLeft.visible()
                        binding.ivLeft.visible()
                        binding.spaceLeft.visible()

                        binding.ivRight.gone()
                        binding.llRight.gone()
                        binding.spaceRight.gone()
                    } else {
                        binding.ivRightState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                        binding.tvRightState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                        binding.llRight.setBackgroundResource(R.drawable.shape_24c0d5_right_radius_20)
                        binding.ivRight.setBackgroundResource(R.mipmap.ic_hair_drier_white_left)
                        binding.llLeft.gone()
                        binding.ivLeft.gone()
                        binding.spaceLeft.gone()

                        binding.ivRight.visible()
                        binding.llRight.visible()
                        binding.spaceRight.visible()
                    }
                } else {
                    // An unselected cell is coloured by err. A null or 0 value gives the green
                    // 35B660 styling, and any other value gives the red FF7B85 styling.
                    if (info.err == null || info.err == 0) {
                        binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_35B660))
                        binding.llRootInner.setBackgroundResource(R.drawable.border_35b660_radius_20)
                        if (position == 0) {
                            binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_green_left)
                            binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                            binding.tvLeftState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                            binding.llLeft.setBackgroundResource(R.drawable.shape_35b660_left_radius_20)
                            binding.llLeft.visible()
                            binding.ivLeft.visible()

                            binding.ivRight.gone()
                            binding.llRight.gone()
                        } else {
                            binding.ivRight.setBackgroundResource(R.mipmap.ic_hair_drier_green_left)
                            binding.ivRightState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                            binding.tvRightState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                            binding.llRight.setBackgroundResource(R.drawable.shape_35b660_right_radius_20)

                            binding.llLeft.gone()
                            binding.ivLeft.gone()

                            binding.ivRight.visible()
                            binding.llRight.visible()
                        }
                    } else {
                        // Any non-zero err lands here, for example err 3. The cell then gets the
                        // red title, the red inner background and the err icon.
                        binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_FF7B85))
                        binding.llRootInner.setBackgroundResource(R.drawable.shape_ff7b85_radius_20)
                        if (position == 0) {
                            binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_red_left)
                            binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_err)
                            binding.tvLeftState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                            binding.llLeft.setBackgroundResource(R.drawable.shape_ff7b85_left_radius_20)
                            binding.llLeft.visible()
                            binding.ivLeft.visible()

                            binding.ivRight.gone()
                            binding.llRight.gone()
                        } else {
                            binding.ivRight.setBackgroundResource(R.mipmap.ic_hair_drier_red_left)
                            binding.ivRightState.setBackgroundResource(R.mipmap.ic_hair_drier_err)
                            binding.tvRightState.text = if (info.err == null || info.err == 0) "空\n闲" else "故\n障"
                            binding.llRight.setBackgroundResource(R.drawable.shape_ff7b85_right_radius_20)

                            binding.llLeft.gone()
                            binding.ivLeft.gone()

                            binding.ivRight.visible()
                            binding.llRight.visible()
                        }
                    }
                }
            } else {
                // A status other than 99, or a null info, hides both state icons and applies the
                // grey E6E6E6 styling to the title and the border.
                binding.ivLeftState.gone()
                binding.ivRightState.gone()
                binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_E6E6E6))
                binding.llRootInner.setBackgroundResource(R.drawable.border_e6e6e6_radius_20)
                if (position == 0) {
                    binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_grey_left)
                    // When info is null, info?.status is null and does not equal 98, so a missing
                    // item shows 使\n用\n中. Only status 98 shows 禁\n用.
                    binding.tvLeftState.text = if (info?.status == 98) "禁\n用" else "使\n用\n中"
                    binding.llLeft.setBackgroundResource(R.drawable.shape_e6e6e6_left_radius_20)
                    binding.llLeft.visible()
                    binding.ivLeft.visible()

                    binding.ivRight.gone()
                    binding.llRight.gone()
                } else {
                    binding.ivRight.setBackgroundResource(R.mipmap.ic_hair_drier_grey_left)
                    // The same status test as on the left side, written to the right-side text
                    // view because this position is not 0.
                    binding.tvRightState.text = if (info?.status == 98) "禁\n用" else "使\n用\n中"
                    binding.llRight.setBackgroundResource(R.drawable.shape_e6e6e6_right_radius_20)

                    binding.llLeft.gone()
                    binding.ivLeft.gone()

                    binding.ivRight.visible()
                    binding.llRight.visible()
                }
            }
        }
    }

    /**
     * 多列
     */
    fun bindWide(info: DeviceSubsInfo?, position: Int){
        // The layout is reset up front: the left panel and icon are shown, and the right panel and
        // both spacers are hidden. A selected cell then shows spaceLeft again further down.
        with(ViewVisibilityUtils) {
            binding.llLeft.visible()
            binding.ivLeft.visible()
            binding.spaceLeft.gone()

            binding.ivRight.gone()
            binding.llRight.gone()
            binding.spaceRight.gone()

            // Titles count from 1. Position 0 gives 1号 and position 4 gives 5号, so the wide layout
            // is not limited to two channels.
            binding.tvTitle.text = "${position+1}号"
            // The same status 99 test as the compact layout. Only that status shows the left state
            // icon.
            if (info != null && info.status == 99) {
                binding.ivLeftState.visible()
                // Unlike the compact layout, a selected wide cell also swaps its state icon
                // between the free and err drawables, and the text follows err.
                if (info.isSelect) {
                    binding.spaceLeft.visible()
                    binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.white))
                    binding.llRootInner.setBackgroundResource(R.drawable.shape_24c0d5_radius_20)
                    binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_white_left)
                    binding.llLeft.setBackgroundResource(R.drawable.shape_24c0d5_left_radius_20)

                    if (info.err == null || info.err == 0) {
                        binding.tvLeftState.text = "空\n闲"
                        binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                    }else{
                        binding.tvLeftState.text = "故\n障"
                        binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_err)
                    }

                } else {
                    // An unselected cell picks its whole palette from err. A null or 0 value gives
                    // green with 空\n闲, and any other value gives red with 故\n障.
                    if (info.err == null || info.err == 0) {
                        binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_35B660))
                        binding.llRootInner.setBackgroundResource(R.drawable.border_35b660_radius_20)
                        binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_green_left)
                        binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_free)
                        binding.tvLeftState.text = "空\n闲"
                        binding.llLeft.setBackgroundResource(R.drawable.shape_35b660_left_radius_20)
                    } else {
                        binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_FF7B85))
                        binding.llRootInner.setBackgroundResource(R.drawable.shape_ff7b85_radius_20)
                        binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_red_left)
                        binding.ivLeftState.setBackgroundResource(R.mipmap.ic_hair_drier_err)
                        binding.tvLeftState.text = "故\n障"
                        binding.llLeft.setBackgroundResource(R.drawable.shape_ff7b85_left_radius_20)
                    }
                }
            } else {
                // Grey fallback for a null info or a status other than 99. The state icon is
                // hidden, and the text again depends only on whether status is 98.
                binding.tvTitle.setTextColor(ResourceUtil.getColor(R.color.color_E6E6E6))
                binding.llRootInner.setBackgroundResource(R.drawable.border_e6e6e6_radius_20)
                binding.ivLeft.setBackgroundResource(R.mipmap.ic_hair_drier_grey_left)
                binding.ivLeftState.gone()
                binding.tvLeftState.text = if (info?.status == 98) "禁\n用" else "使\n用\n中"
                binding.llLeft.setBackgroundResource(R.drawable.shape_e6e6e6_left_radius_20)
            }
        }
    }

    /**
     * Only stores the count and does not rebind. A new value takes effect the next time bindItem
     * runs on this holder.
     */
    fun setColumns(columns: Int) {
        this.columns = columns
    }

    /**
     * Returning false leaves a long press unconsumed by this holder, so no long-click action is
     * taken for the cell.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

}
