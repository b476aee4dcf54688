/*
 * Shows one day's attendance punches inside a vertical LinearLayout built from an inflated
 * binding. setRecord is the entry point. It picks a single-punch layout when the record has no
 * shift config and no shift times are held. Otherwise it shows the two-row shift layout, which
 * bindShiftInfo fills before handing off to bindCheckIn and bindCheckOut. Shift times come from
 * setShiftTimes or from the record's config. Config-derived strings are remembered so the next
 * setRecord can clear and re-derive them, while explicitly set times persist. setHasRemark and
 * setShiftTimes only store state, so they take effect at the next setRecord.
 */
package com.obroto.module.device.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obroto.lib.common.R
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.enums.CheckStatus
import com.obroto.module.device.databinding.ViewCheckRecordBinding

/**
 * 考勤打卡记录视图
 */
class CheckRecordLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with attachToRoot true in init, so the layout's views become children of this view
     * and are reachable through it.
     */
    val binding: ViewCheckRecordBinding

    /**
     * Held as "HH:mm" text; null or blank tells bindShiftInfo to derive it from the record's
     * config.
     */
    private var schStartTime: String? = null
    /**
     * A new string written here from outside is not the same object as configEndTime, so setRecord
     * keeps it just like a value from setShiftTimes.
     */
    var schEndTime: String? = null
    // Times last filled from a record's config, so the next record can fill them again.
    private var configStartTime: String? = null
    private var configEndTime: String? = null
    private var attendanceRecord: AttendanceRecord? = null

    /**
     * Decides whether the title text of either layout style is shown; it is read only while
     * setRecord runs.
     */
    private var hasRemark: Boolean = false

    init {
        binding = ViewCheckRecordBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        bindClickListeners()
    }

    private fun bindCheckIn() {
        binding.checkInRemarkText.text = ""
        ViewVisibilityUtils.hide(binding.checkInRemarkText)

        // The remark is cleared before this early return, so a view without a record shows no
        // leftover remark.
        val record = attendanceRecord ?: return
        // schStartTime is "HH:mm", so appending ":00" gives text such as "上班时间 08:30:00";
        // bindShiftInfo fills it before this runs.
        binding.checkInTimeText.text = "上班时间 $schStartTime:00"

        val checkInNonNull = record.checkIn
        // Only a record with a check-out but no check-in is marked as missing; when both punches
        // are null, the row texts below are not touched.
        if (checkInNonNull == null) {
            if (record.checkOut != null) {
                binding.checkInRecordTimeText.text = "未打卡"
                binding.checkInStatusText.text = "缺卡"
                binding.checkInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_FF8891))
                binding.checkInStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_FFEEEE))
                binding.checkInPointText.background = ResourceUtil.getDrawable(R.drawable.circle_c4c4c4)
            }
        } else {

            // 打卡上班
            val remark = checkInNonNull.remark
            if (remark.isNullOrBlank()) {
                binding.checkInRemarkText.text = ""
                ViewVisibilityUtils.hide(binding.checkInRemarkText)
            } else {
                binding.checkInRemarkText.text = "备注：$remark"
                ViewVisibilityUtils.show(binding.checkInRemarkText)
            }
            // A punch with the ABSENTEEISM status shows the full date and time, while any other
            // shows only HH:mm:ss; a null time formats as timestamp 0.
            if (checkInNonNull.status == CheckStatus.ABSENTEEISM.status) {
                binding.checkInRecordTimeText.text = "补卡时间 ${TimeUtil.timeStamp2Date(checkInNonNull.time ?: 0L, "yyyy-MM-dd HH:mm:ss")}"
            } else {
                binding.checkInRecordTimeText.text = "打卡时间 ${TimeUtil.timeStamp2Date(checkInNonNull.time ?: 0L, "HH:mm:ss")}"
            }

            val status = CheckStatus.fromValue(checkInNonNull.status ?: 0)
            binding.checkInStatusText.text = status?.desc

            when (checkInNonNull.status) {
                // LATE and LEAVE reuse the colour pair of the missing check-in case, ABSENTEEISM
                // has its own pair, and any other status gets the default pair.
                CheckStatus.LATE.status, CheckStatus.LEAVE.status -> {
                    binding.checkInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_FF8891))
                    binding.checkInStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_FFEEEE))
                }

                CheckStatus.ABSENTEEISM.status -> {
                    binding.checkInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_F89D00))
                    binding.checkInStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_FFF2D9))
                }

                else -> {
                    binding.checkInStatusText.setTextColor(ResourceUtil.getColor(R.color.color_5EDCE3))
                    binding.checkInStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_DEFCF3))
                }
            }

            binding.checkInStatusText.text = CheckStatus.getDescription(checkInNonNull.status ?: 0)
            // This filled point marks a punched row, against circle_c4c4c4 for a row with no
            // punch.
            binding.checkInPointText.background = ResourceUtil.getDrawable(R.drawable.circle_5677fc)
        }
    }

    private fun bindCheckOut() {
        binding.checkOutRemarkText.text = ""
        ViewVisibilityUtils.hide(binding.checkOutRemarkText)

        val record = attendanceRecord ?: return
        //下班打卡
        binding.checkOutTimeText.text = "下班时间 $schEndTime:00"

        val checkOutNonNull = record.checkOut
        // Unlike check-in, a missing check-out hides the whole status layout; the branch below
        // shows it again when a later record has a check-out.
        if (checkOutNonNull == null) {
            // 未打卡
            ViewVisibilityUtils.hide(binding.checkOutStatusLayout)
            binding.checkOutPointText.background = ResourceUtil.getDrawable(R.drawable.circle_c4c4c4)
        } else {

            val remark = checkOutNonNull.remark
            if (remark.isNullOrBlank()) {
                binding.checkOutRemarkText.text = ""
                ViewVisibilityUtils.hide(binding.checkOutRemarkText)
            } else {
                binding.checkOutRemarkText.text = "备注：$remark"
                ViewVisibilityUtils.show(binding.checkOutRemarkText)
            }
            ViewVisibilityUtils.show(binding.checkOutStatusLayout)
            if (checkOutNonNull.status == CheckStatus.ABSENTEEISM.status) {
                binding.checkOutRecordTimeText.text = "补卡时间 ${TimeUtil.timeStamp2Date(checkOutNonNull.time ?: 0L, "yyyy-MM-dd HH:mm:ss")}"
            } else {
                binding.checkOutRecordTimeText.text = "打卡时间 ${TimeUtil.timeStamp2Date(checkOutNonNull.time ?: 0L, "HH:mm:ss")}"
            }

            when (checkOutNonNull.status) {
                // Here ABSENTEEISM shares its colour pair with EARLY_LEAVE and LEAVE, which is the
                // same pair check-in uses for ABSENTEEISM alone.
                CheckStatus.EARLY_LEAVE.status, CheckStatus.LEAVE.status, CheckStatus.ABSENTEEISM.status -> {
                    binding.checkOutStatusText.setTextColor(ResourceUtil.getColor(R.color.color_F89D00))
                    binding.checkOutStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_FFF2D9))
                }

                else -> {
                    binding.checkOutStatusText.setTextColor(ResourceUtil.getColor(R.color.color_5EDCE3))
                    binding.checkOutStatusText.setRoundedBackgroundColor(ResourceUtil.getColor(R.color.color_DEFCF3))
                }
            }

            binding.checkOutStatusText.text = CheckStatus.getDescription(checkOutNonNull.status ?: 0)
            binding.checkOutPointText.background = ResourceUtil.getDrawable(R.drawable.circle_5677fc)
        }
    }

    private fun bindClickListeners() {
        // Both submit areas route clicks to this view's onClick, which tells them apart by view
        // identity.
        binding.checkInSubmitLayout.setOnClickListener(this)
        binding.checkOutSubmitLayout.setOnClickListener(this)
    }

    private fun bindShiftInfo() {
        val record = attendanceRecord ?: return

        if (schStartTime.isNullOrBlank()) {
            val schStart = record.epAttConfigs?.schStart.toString().padStart(4, '0')
            // Only filled from the config when setShiftTimes left it blank, so explicit times win.
            // Padded to four digits, then the first two and last two are taken, e.g. 830 becomes "08:30".
            schStartTime = schStart.take(2) + ":" + schStart.takeLast(2)
            // Keeps the same String reference, so the identity check in setRecord can later tell
            // this config value apart from an explicitly set one.
            configStartTime = schStartTime
        }

        if (schEndTime.isNullOrBlank()) {
            val schEnd = record.epAttConfigs?.schEnd.toString().padStart(4, '0')
            schEndTime = schEnd.take(2) + ":" + schEnd.takeLast(2)
            configEndTime = schEndTime
        }

        // The check-in device wins whenever a check-in exists, even when it has no device name.
        // For example, a check-in without a device plus a check-out with one still shows "未知".
        val checkInOrOutName = if (record.checkIn != null) {
            record.checkIn?.dev?.name
        } else {
            record.checkOut?.dev?.name
        } ?: "未知"

        binding.titleText.text = "当日班次：固定上下班，时间 $schStartTime-$schEndTime\n设备名称：${checkInOrOutName}"

        // The title is hidden unless setHasRemark(true) was called before this record was set.
        if (hasRemark) {
            ViewVisibilityUtils.show(binding.titleText)
        } else {
            ViewVisibilityUtils.hide(binding.titleText)
        }

        // 上下班都打卡了
        if (record.checkIn != null && record.checkOut != null) {
            binding.line.setDividerLineColor(ResourceUtil.getColor(R.color.blue_5677FC))
        } else {
            binding.line.setDividerLineColor(ResourceUtil.getColor(R.color.color_c4c4c4))
        }
        // Called last because both rows read schStartTime and schEndTime, which are filled above.
        bindCheckIn()
        bindCheckOut()
    }

    /**
     * 设置班次上下班时间，补足四位后取前两位为小时、后两位为分钟
     */
    fun setShiftTimes(schStart: Int?, schEnd: Int?) {
        // For example, 900 pads to "0900" and becomes "09:00", and 1730 becomes "17:30"; a null
        // argument leaves the current time unchanged.
        schStart?.let {
            val s = it.toString().padStart(4, '0')
            // Builds a new string that is never identical to configStartTime, so setRecord keeps
            // it across records.
            schStartTime = s.take(2) + ":" + s.takeLast(2)
        }
        schEnd?.let {
            val s = it.toString().padStart(4, '0')
            schEndTime = s.take(2) + ":" + s.takeLast(2)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.checkInSubmitLayout -> {

            }

            binding.checkOutSubmitLayout -> {

            }
        }
    }

    /**
     * Replaces the shown record. Any earlier config-derived times are dropped first, so that this
     * record's own config is used.
     */
    fun setRecord(record: AttendanceRecord) {
        attendanceRecord = record
        // Uses identity, not equality. A time derived from the last record's config is reset,
        // while one from setShiftTimes stays even when its text is equal. When both are null,
        // nothing changes.
        if (schStartTime === configStartTime) schStartTime = null
        if (schEndTime === configEndTime) schEndTime = null

        // 无班次配置时只显示单条打卡记录
        if (record.epAttConfigs == null && schStartTime == null && schEndTime == null) {
            ViewVisibilityUtils.hide(binding.checkStyleILayout)
            ViewVisibilityUtils.show(binding.checkStyleIILayout)
            val name: String = if (record.checkIn != null) {
                record.checkIn?.dev?.name
            } else {
                record.checkOut?.dev?.name
            } ?: "未知"
            binding.checkTitleText.text = "设备名称：${name}"
            // The check-in time is shown in the single-record style, else the check-out time; a null
            // time is formatted as timestamp 0.
            val checkTimeValue: Long = (if (record.checkIn != null) record.checkIn?.time else record.checkOut?.time) ?: 0L
            val checkTimeStr = TimeUtil.timeStamp2Date(checkTimeValue, "HH:mm:ss")
            // The same hasRemark flag also governs the title in this single-punch style.
            if (hasRemark) {
                ViewVisibilityUtils.show(binding.checkTitleText)
            } else {
                ViewVisibilityUtils.hide(binding.checkTitleText)
            }
            binding.checkRecordTimeText.text = "打卡时间 $checkTimeStr"
        } else {
            ViewVisibilityUtils.show(binding.checkStyleILayout)
            ViewVisibilityUtils.hide(binding.checkStyleIILayout)
            // bindShiftInfo then fills any blank shift time from this record's config before the
            // rows are bound.
            bindShiftInfo()
        }
    }

    // 是否显示标题
    fun setHasRemark(hasRemark: Boolean) {
        // Only stored here; it is applied at the next setRecord, so call this first.
        this.hasRemark = hasRemark
    }
}
