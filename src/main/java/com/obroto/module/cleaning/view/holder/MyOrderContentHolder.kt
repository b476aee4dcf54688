/*
 * Fills one work-order list row from a WorkOrderDetailInfo. Delivery orders show the receiving
 * mode, the pickup code and rtime, while other types show the device name, the masked shop name
 * and utime. A second pass sets matching label texts, and a last pass sets the status text, the
 * appraise visibility and the status badge background.
 */
package com.obroto.module.cleaning.view.holder

import android.view.View
import com.obroto.lib.common.R
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.SystemUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.holder.ContentViewHolder
import com.obroto.lib.coremodel.data.bean.WorkOrderDetailInfo
import com.obroto.lib.coremodel.data.enums.WorkOrderStatus
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.module.cleaning.databinding.RvMyOrderCellBinding

/**
 * 我的工单
 */
class MyOrderContentHolder(val binding: RvMyOrderCellBinding) : ContentViewHolder(binding.root) {
    /**
     * Every view is reassigned on each call because the holder is rebound to other orders; a null
     * info takes the non-delivery branch, the "---" labels and status 0.
     */
    fun bind(info: WorkOrderDetailInfo?) {
        // 事件监听
        binding.mTvAppraise.setOnClickListener(this) // 评价
        // The holder itself is the listener for both views, so taps go through ContentViewHolder's
        // click handling.
        binding.mBtnAction.setOnClickListener(this)
        // 工单号
        binding.mTvOrderId.text = info?.id
        // 工单类型
        binding.mTvOrderType.text = "· ${WorkOrderType.getDescription(info?.type ?: 0)}"
        // 是否是接件工单
        val isDelivery = info?.type == WorkOrderType.DELIVERY.type
        if (isDelivery && info != null) {
            // Only modes 2, 3 and 4 carry a pickup code; a null or blank code, or any other mode,
            // shows 无.
            if (info.mode in listOf(2, 3, 4)) {
                val code = info.code
                if (code.isNullOrBlank()) {
                    binding.mTvSecondValue.text = "无"
                } else {
                    binding.mTvSecondValue.text = code
                }
            } else {
                binding.mTvSecondValue.text = "无"
            }
            // Example: mode 3 with code A12 gives 预约上门 and A12, while mode 1 gives 取件柜投递 and 无.
            if (info.mode == 3) {
                binding.mTvFirstValue.text = "预约上门"
            } else if (info.mode == 2) {
                binding.mTvFirstValue.text = "到站投递"
            } else if (info.mode == 4) {
                binding.mTvFirstValue.text = "自助机投递"
            } else {
                binding.mTvFirstValue.text = "取件柜投递"
            }
            // The two icons are toggled as a pair in both branches, so a recycled row never keeps
            // the other type's icon.
            ViewVisibilityUtils.show(binding.mIvClean)
            ViewVisibilityUtils.hide(binding.mIvOther)
            // A null time is passed to TimeUtil.formatTime as 0.
            binding.mTvTime.text = TimeUtil.formatTime(info.rtime ?: 0, "yyyy-MM-dd HH:mm:ss")
        } else {
            // The shop name goes through MaskUtils.mask with 18 as the limit, and the device icon
            // is looked up from bm.dtype, which falls back to 0.
            binding.mTvSecondValue.text = MaskUtils.mask(info?.ep?.name, 18) // 店铺名称
            binding.mViewDevice.setBackgroundResource(
                SystemUtil.getDeviceIcon(
                    info?.bm?.dtype ?: 0,
                    false
                )
            )
            ViewVisibilityUtils.hide(binding.mIvClean)
            ViewVisibilityUtils.show(binding.mIvOther)
            binding.mTvFirstValue.text = info?.devName ?: info?.id
            binding.mTvTime.text = TimeUtil.formatTime(info?.utime ?: 0, "yyyy-MM-dd HH:mm:ss")
        }
        // Labels are chosen apart from the values, so this mode test must match the one at the top
        // of the delivery branch: mode 3 gives 取件码： and 预约时间：, and mode 1 gives 取件柜： and 创建时间：.
        when (info?.type) {
            WorkOrderType.TROUBLE.type -> { // 报修工单
                binding.mTvFirstLabel.text = "故障设备："
                binding.mTvSecondLabel.text = "归属商家："
                binding.mTvTimeLabel.text = "预约时间："
            }

            WorkOrderType.DELIVERY.type -> { // 接件工单
                binding.mTvFirstLabel.text = "收件方式："
                if (info?.mode in listOf(2, 3, 4)) {
                    binding.mTvSecondLabel.text = "取件码："
                    binding.mTvTimeLabel.text = "预约时间："
                } else {
                    binding.mTvSecondLabel.text = "取件柜："
                    binding.mTvTimeLabel.text = "创建时间："
                }
            }

            else -> { // 其他工单
                binding.mTvFirstLabel.text = "---"
                binding.mTvSecondLabel.text = "---"
                binding.mTvTimeLabel.text = "---"
            }
        }

        // 已派件时才显示评价
        if (info?.status == WorkOrderStatus.DELIVERED.status) {
            // The appraise view is shown only for DELIVERED orders and is hidden otherwise.
            ViewVisibilityUtils.show(binding.mTvAppraise)
        } else {
            ViewVisibilityUtils.hide(binding.mTvAppraise)
        }
        // 工单状态
        binding.mTvStatus.text = "· ${
            WorkOrderStatus.getDescription(
                info?.status ?: 0,
                info?.ptime,
                info?.mode
            )
        }"
        // A grey shape marks CANCELLED, a blue gradient marks DELIVERED, and an orange gradient
        // marks every other status, including null.
        when (info?.status) {
            WorkOrderStatus.CANCELLED.status -> { // 取消
                binding.mTvStatus.setBackgroundResource(R.drawable.shape_c4c4c4_top_right_bottom_left_radius_25)
            }

            WorkOrderStatus.DELIVERED.status -> { // 已派件
                binding.mTvStatus.setBackgroundResource(R.drawable.gradient_198bff_09a4fe_top_right_bottom_left_radius_25)
            }

            else -> {
                binding.mTvStatus.setBackgroundResource(R.drawable.gradient_ff7d03_ff9328_top_right_bottom_left_radius_25)
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
