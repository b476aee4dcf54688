/*
 * Lets a user apply for a missed punch. On creation it reads a rule-group id and a payload string
 * from the launching intent, loads attendance rules through AttendanceViewModel, and fills the
 * form with yesterday's date and the first rule. The date and shift pickers write the shared
 * fields selectedDate, selectedMonth and selectedRule, and each date change recomputes the tip
 * that counts the month's earlier applications. Submitting packs those fields and the typed reason
 * into an ApplyCheckParam. Two nested FlowCollector classes turn each HttpResult2 emission into
 * loading-dialog, toast and view changes, and a successful submit closes the screen.
 */
package com.obroto.module.device.view.activity.attendance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.AttendanceRule
import com.obroto.lib.coremodel.data.bean.AttendanceRuleInfo
import com.obroto.lib.coremodel.data.bean.PunchCardApplyInfo
import com.obroto.lib.coremodel.data.parm.ApplyCheckParam
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.AttendanceViewModel
import com.obroto.module.device.databinding.ActivityPunchCardApplyBinding
import dialog.DateRangePickerDialog
import dialog.LoadingDialog
import dialog.SingleChoiceDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/device/module/PunchCardApplyActivity")
class PunchCardApplyActivity : BindingActivity<ActivityPunchCardApplyBinding>(),
    View.OnClickListener {
    private val viewModel by viewModel<AttendanceViewModel>()
    private var rules: List<AttendanceRule>? = null
    private var loadingDialog: LoadingDialog? = null
    private var dateDialog: DateRangePickerDialog? = null
    private var shiftDialog: SingleChoiceDialog? = null
    private var ruleInfo: AttendanceRuleInfo? = null
    private var intentData: String? = ""
    private var ruleGroupId: String? = ""
    private var applyInfo: PunchCardApplyInfo? = null
    /**
     * Holds yyyyMMdd digits parsed to an Int; month and day are zero-padded so the value always
     * has eight digits and numeric order matches calendar order.
     */
    private var selectedDate: Int? = null
    /**
     * The first six digits of selectedDate (yyyyMM), used as the key into ruleInfo.applyNum.
     */
    private var selectedMonth: String? = null
    private var selectedRule: AttendanceRule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // initViews must run before initData: fetchRules can emit Loading at once, and the
        // collector's loadingDialog?.show() would silently do nothing if the dialog were still
        // null.
        initViews()
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityPunchCardApplyBinding.inflate(inflater)

    private fun initData() {
        ruleGroupId = intent.getStringExtra("ID_KEY")
        intentData = intent.getStringExtra("INTENT_DATA_KEY")
        fetchRules()
    }

    private fun fetchRules() {
        lifecycleScope.launch {
            // Collecting in lifecycleScope ties the request to the activity, so collection is
            // cancelled when the activity is destroyed.
            viewModel.getRules(ruleGroupId).collect(RulesFlowCollector(this@PunchCardApplyActivity))
        }
    }

    /**
     * Called only from RulesFlowCollector after a successful load with non-null ruleInfo, so the
     * form is shown and the empty-state view hidden.
     */
    private fun initDefaultState() {
        ViewVisibilityUtils.visible(binding.mLl)
        ViewVisibilityUtils.gone(binding.mTvNoData)
        val defCalendar = Calendar.getInstance()
        // Calendar rolls across month and year boundaries, so on the first of a month the default
        // date falls in the previous month, still inside the picker's range.
        defCalendar.add(Calendar.DATE, -1)
        val year = defCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1; padding keeps the month two digits so the
        // yyyyMMdd string stays eight characters.
        val month = (defCalendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
        val day = defCalendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
        binding.mTvTime.text = "${year}年${month}月${day}日"
        selectedDate = "${year}${month}${day}".toInt()
        selectedMonth = "${year}${month}"
        // Runs after selectedMonth is set because updateTipText looks up the month's application
        // count by that key.
        updateTipText()
        rules = ruleInfo?.rules
        // An empty rule list gives a null selectedRule, which then reaches ApplyCheckParam
        // unchanged on submit.
        selectedRule = rules?.firstOrNull()
        binding.mTvShift.text = selectedRule?.name
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener(this)
        binding.mLlTime.setOnClickListener(this)
        binding.mLlShift.setOnClickListener(this)
        binding.mEtReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // The counter shows the current length against 50 on every edit, including
                // deletions.
                binding.mTvReasonCount.text = "$length/50"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        onViewsReady()
    }

    private fun onViewsReady() {

    }

    override fun onClick(v: View?) {
        // Views are matched by equality against the binding's views; clicks from any other view
        // fall through and are ignored.
        when (v) {
            binding.mIvBack -> finish()
            binding.mTvSubmit -> submitApply()
            binding.mLlTime -> showDateDialog()
            binding.mLlShift -> showShiftDialog()
        }
    }

    private fun submitApply() {
        // Trimming makes a whitespace-only reason count as empty, so it is rejected with a toast
        // before any request is sent.
        val reason = binding.mEtReason.text.toString().trim()
        if (reason.isEmpty()) {
            ToastUtil.show("请输入补卡理由")
            return
        }
        lifecycleScope.launch {
            viewModel.applyCheck(
                ApplyCheckParam(
                    intentData, selectedDate, reason, selectedRule
                )
            ).collect(SubmitFlowCollector(this@PunchCardApplyActivity))
        }
    }

    private fun showShiftDialog() {
        // rules stays null until the rules request succeeds, so tapping the shift row before then
        // only shows a toast.
        if (rules == null) {
            ToastUtil.show("暂无可选班次")
            return
        }
        if (shiftDialog == null) {
            val ruleNames = rules?.map { it.name } as List<String>
            shiftDialog = SingleChoiceDialog(this, "选择补卡班次", ruleNames) { pos, text ->
                binding.mTvShift.text = text
                // pos indexes the same rules list the names were built from, so the chosen name
                // and selectedRule stay in step.
                selectedRule = rules!![pos]
            }
        }
        shiftDialog?.show()
    }

    private fun showDateDialog() {
        // The dialog and its bounds are built on the first tap and reused afterwards.
        if (dateDialog == null) {
            // Selectable range: first day of last month up to yesterday
            val startCalendar = Calendar.getInstance()
            // Setting the day to 1 before stepping back a month means the start is always the
            // first of the previous month and never overflows (the 31st minus one month would
            // otherwise roll into a later day).
            startCalendar.set(Calendar.DATE, 1)
            startCalendar.add(Calendar.MONTH, -1)
            val defCalendar = Calendar.getInstance()
            defCalendar.add(Calendar.DATE, -1)
            val maxCalendar = Calendar.getInstance()
            maxCalendar.add(Calendar.DATE, -1)
            dateDialog = DateRangePickerDialog(
                this,
                "选择补卡时间",
                startCalendar,
                maxCalendar,
                defCalendar
            ) { year, month, day ->
                val monthStr = month.toString().padStart(2, '0')
                val dayStr = day.toString().padStart(2, '0')
                // The callback's month is treated as one-based here: it is padded directly into
                // the key, and only converted for Calendar below.
                selectedDate = "${year}${monthStr}${dayStr}".toInt()
                selectedMonth = "${year}${monthStr}"
                LogUtil.debug(TAG, "year:$year,month:$monthStr,day:$dayStr,time:$selectedDate")
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based, so the picker's one-based month is reduced by
                // one.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DATE, day)
                val sdf = SimpleDateFormat("yyyy年MM月dd日")
                binding.mTvTime.text = sdf.format(calendar.time)
                updateTipText()
            }
        }
        dateDialog?.show()
    }

    private fun updateTipText() {
        // find returns null when no entry's id equals selectedMonth, and the tip then shows 0.
        if (ruleInfo?.applyNum != null) {
            applyInfo = ruleInfo?.applyNum?.find {
                it.id == selectedMonth.toString()
            }
        }
        // Whether the selected month (yyyyMM) is the current month
        val isNow = TimeUtil.currentYear() + TimeUtil.currentMonth().toString().padStart(2, '0') == selectedMonth.toString()
        // The picker spans only last month and this month, so a month that is not the current one
        // takes the last-month label; with the current month equal to selectedMonth, the
        // this-month label is used.
        binding.mTvTip.text = "${if (isNow) AppUtil.getThisMonthText() else AppUtil.getLastMonthText()}已申请${applyInfo?.count ?: 0}次"
        ViewVisibilityUtils.visible(binding.mTvTip)

    }

    /**
     * A private nested class, so it can reach the activity's private fields and binding directly.
     */
    private class RulesFlowCollector(
        private val activity: PunchCardApplyActivity
    ) : FlowCollector<HttpResult2<out BaseReq<AttendanceRuleInfo>>> {

        override suspend fun emit(value: HttpResult2<out BaseReq<AttendanceRuleInfo>>) =
            handleRulesState(value)

        private fun handleRulesState(state: HttpResult2<out BaseReq<AttendanceRuleInfo>>) {
            when (state) {
                is HttpResult2.Loading -> activity.loadingDialog?.show()

                is HttpResult2.Success -> {
                    activity.loadingDialog?.dismiss()
                    // A Success whose payload or data is null is treated as "no rules" and shows
                    // the empty-state view instead of the form.
                    activity.ruleInfo = state.value?.data

                    if (activity.ruleInfo == null) {
                        ViewVisibilityUtils.gone(activity.binding.mLl)
                        ViewVisibilityUtils.visible(activity.binding.mTvNoData)
                    } else {
                        activity.initDefaultState()
                    }
                }

                is HttpResult2.Error -> {
                    activity.loadingDialog?.dismiss()
                    // Error carries a message and Failure an error; both dismiss the loader and
                    // toast that text, leaving the form as it was.
                    ToastUtil.show(state.message)
                }

                is HttpResult2.Failure -> {
                    activity.loadingDialog?.dismiss()
                    ToastUtil.show(state.error)
                }
            }
        }
    }

    /**
     * Accepts any HttpResult2 because the submit response body is never read; only the state type
     * matters.
     */
    private class SubmitFlowCollector(
        private val activity: PunchCardApplyActivity
    ) : FlowCollector<HttpResult2<*>> {

        override suspend fun emit(value: HttpResult2<*>) = handleSubmitState(value)

        private fun handleSubmitState(state: HttpResult2<*>) {
            when (state) {
                is HttpResult2.Loading -> activity.loadingDialog?.show()

                is HttpResult2.Success -> {
                    activity.loadingDialog?.dismiss()
                    ToastUtil.show("补卡成功")
                    // Finishing right after the toast returns the user to the previous screen once
                    // the application is accepted.
                    activity.finish()
                }

                is HttpResult2.Error -> {
                    activity.loadingDialog?.dismiss()
                    ToastUtil.show(state.message)
                }

                is HttpResult2.Failure -> {
                    activity.loadingDialog?.dismiss()
                    ToastUtil.show(state.error)
                }
            }
        }
    }
}
