/*
 * Shows a real-name verification form for the current device's site, reveals only the fields that
 * the site's settings ask for, checks what the user typed and submits it. On create, the mode read
 * from the intent sets the prompt text, the image and the number label, and then the settings
 * request fills realNameParams. After that, updateFieldVisibility shows the matching rows and
 * finally the root layout. On submit, submitAttestation builds an AttestationParm and stops with a
 * toast at the first missing or malformed field; otherwise it passes the parm to
 * sendSubmitRequest. Both requests drive the one shared loading dialog, and birthdate and
 * entryTime are written only by the date picker callbacks.
 */
package com.obroto.module.me.view.activity.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.MaskUtils
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.data.enums.AuthType
import com.obroto.lib.coremodel.data.enums.RealNameType
import com.obroto.lib.coremodel.data.parm.AccParm
import com.obroto.lib.coremodel.data.parm.AttestationClassParm
import com.obroto.lib.coremodel.data.parm.AttestationEpParm
import com.obroto.lib.coremodel.data.parm.AttestationParm
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.AccViewModel
import com.obroto.lib.coremodel.http.vmx.EpViewModel
import com.obroto.module.me.databinding.ActivityAuthBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import dialog.DateRangePickerDialog
import dialog.LoadingDialog

/**
 * Registered as an ARouter route so other modules can open it by path; the caller passes the mode
 * as an Int extra under "INTENT_DATA_KEY".
 */
@Route(path = "/me/module/AuthActivity")
class AuthActivity : BindingActivity<ActivityAuthBinding>(), View.OnClickListener {

    /**
     * Shared by both network requests; it is created in initViews, so it stays null until then.
     */
    private var loadingDialog: LoadingDialog? = null
    //认证类型
    private var authType = 0
    // 生日日期弹窗
    private var birthdayDialog: DateRangePickerDialog? = null
    //入职时间日期弹窗
    private var entryTimeDialog: DateRangePickerDialog? = null
    //生日时间
    private var birthdate: String? = null
    //入职时间
    private var entryTime: String? = null

    // ViewModel实例
    private val epViewModel: EpViewModel by viewModels()
    /**
     * epViewModel serves the settings read and accViewModel serves the submission; viewModels()
     * scopes both to this activity.
     */
    private val accViewModel: AccViewModel by viewModels()

    // 需要实名认证的字段类型
    private var realNameParams:List<Int>? = emptyList()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAuthBinding {
        return ActivityAuthBinding.inflate(inflater)
    }

    /**
     * initViews runs before initData so that loadingDialog already exists when the settings
     * request emits Loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    /**
     * Empty hook, called as the last step of initViews.
     */
    fun onViewsReady() {
        // 在视图初始化完成后调用
    }

    /**
     * The activity itself is the click listener for all four views, and onClick tells them apart.
     */
    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.mIvBack.setOnClickListener(this)
        binding.mTvSubmit.setOnClickListener (this)
        binding.mLlBirthday.setOnClickListener (this)
        binding.mLlEntryTime.setOnClickListener (this)

        onViewsReady()
    }

    /**
     * A missing extra gives 0; if that matches neither mode, the prompt, image and number label
     * keep their layout values.
     */
    fun initData() {
        // 从Intent获取类型参数
        authType = intent.getIntExtra("INTENT_DATA_KEY", 0)
        // Door-lock mode labels the number row as a student number, and attendance mode labels it
        // as a staff number; the submit toasts follow the same split.
        if(authType == AuthType.DOOR_LOCK.type){
            binding.mTvTip.text = "通过实名认证\n绑定校园智能锁开锁权限"
            binding.mTvImg.setImageResource(R.mipmap.ic_auth_location)
            binding.mTvNumberTitle.text = "学号"
            binding.mTvNumber.hint = "请输入学号"
        }else if(authType == AuthType.ATTENDANCE.type){
            binding.mTvTip.text = "通过实名认证绑定考勤机\n打开手机NFC碰一下打卡更方便"
            binding.mTvImg.setImageResource(R.mipmap.ic_attendance_auth)
            binding.mTvNumberTitle.text = "工号"
            binding.mTvNumber.hint = "请输入工号"
        }
        //获取位置信息
        val ep = App.get().curDeviceInfo().deviceInfo?.name
        binding.mTvLocation.text = ep

        // The site id comes from the current device's ep; if it is null, it is still passed to the
        // settings request.
        val eid = App.get().curDeviceInfo().deviceInfo?.ep?.id
        sendAttestationViewRequest(eid)
    }

    /**
     * Compares by identity against the bound views, so only these four views trigger anything.
     */
    override fun onClick(view: View?) {
        if(view === binding.mIvBack){
            finish()
        }else if(view === binding.mTvSubmit){
            submitAttestation()
        }else if(view === binding.mLlBirthday){
            showBirthdayDialog()
        }else if(view === binding.mLlEntryTime){
            showEntryTimeDialog()
        }
    }

    /**
     * The dialog is built once and reused, so the latest selectable date is fixed at the moment it
     * is first opened. Calendar months start at 0, so the range starts on 1 January 1900.
     */
    private fun showBirthdayDialog() {
        if (birthdayDialog == null) {
            val startCalendar = Calendar.getInstance().apply {
                set(1900, 0, 1, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val defaultCalendar = Calendar.getInstance()

            // The callback's month is 1-based, because the code subtracts 1 for Calendar. For
            // example, 2001, 3, 7 stores birthdate as "20010307" and shows "2001-03-07".
            birthdayDialog = DateRangePickerDialog(
                context = this,
                title = "选择生日时间",
                startDate = startCalendar,
                endDate = defaultCalendar,
                initialDate = defaultCalendar,
                onDateSelected = { year, month, day ->
                    // 生成YYYYMMDD格式的字符串
                    val monthStr = month.toString().padStart(2, '0')
                    val dayStr = day.toString().padStart(2, '0')
                    birthdate = "$year$monthStr$dayStr"
                    // 将选择的日期显示在tvBirthday控件上
                    val formattedDate = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month - 1) // Calendar月份从0开始
                        set(Calendar.DAY_OF_MONTH, day)
                    }
                    val dateString = SimpleDateFormat("yyyy-MM-dd").format(formattedDate.time)
                    binding.mTvBirthday.text = dateString
                }
            )
        }
        // Reopening shows the same dialog instance; any earlier choice is kept in birthdate until
        // a new date is picked.
        birthdayDialog?.show()
    }

    /**
     * Works like showBirthdayDialog but fills entryTime and mTvEntryTime. For example, 2019, 9, 1
     * stores "20190901".
     */
    private fun showEntryTimeDialog() {
        if (entryTimeDialog == null) {
            val startCalendar = Calendar.getInstance().apply {
                set(1900, 0, 1, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val defaultCalendar = Calendar.getInstance()

            entryTimeDialog = DateRangePickerDialog(
                context = this,
                title = "选择入职时间",
                startDate = startCalendar,
                endDate = defaultCalendar,
                initialDate = defaultCalendar,
                onDateSelected = { year, month, day ->
                    // 生成YYYYMMDD格式的字符串
                    val monthStr = month.toString().padStart(2, '0')
                    val dayStr = day.toString().padStart(2, '0')
                    entryTime = "$year$monthStr$dayStr"
                    // 将选择的日期显示在tvEntryTime控件上
                    val formattedDate = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month - 1)
                        set(Calendar.DAY_OF_MONTH, day)
                    }
                    val dateString = SimpleDateFormat("yyyy-MM-dd").format(formattedDate.time)
                    binding.mTvEntryTime.text = dateString
                }
            )
        }
        entryTimeDialog?.show()
    }

    /**
     * 根据realNameParams动态控制字段的显示状态
     */
    private fun updateFieldVisibility() {
       // Each row is shown only if its type is in realNameParams; a null or empty list hides every
       // row. Rows hidden here are also skipped by submitAttestation, so the visible form and the
       // validation stay in step.
       if(realNameParams?.contains(RealNameType.NAME.type) == true){
           ViewVisibilityUtils.show(binding.mLlName)
       }else{
           ViewVisibilityUtils.hide(binding.mLlName)
       }
        if(realNameParams?.contains(RealNameType.PN.type) == true){
            ViewVisibilityUtils.show(binding.mLlPn)
        }else{
            ViewVisibilityUtils.hide(binding.mLlPn)
        }
        if(realNameParams?.contains(RealNameType.ID_CARD.type) == true){
            ViewVisibilityUtils.show(binding.mLlIdCard)
        }else{
            ViewVisibilityUtils.hide(binding.mLlIdCard)
        }
        if(realNameParams?.contains(RealNameType.DEPT.type) == true){
            ViewVisibilityUtils.show(binding.mLlDept)
        }else{
            ViewVisibilityUtils.hide(binding.mLlDept)
        }
        if(realNameParams?.contains(RealNameType.ACCOUNTSUBSIDIZE.type) == true){
            // The ACCOUNTSUBSIDIZE type controls the student or staff number row.
            ViewVisibilityUtils.show(binding.mLlNumber)
        }else{
            ViewVisibilityUtils.hide(binding.mLlNumber)
        }
        if(realNameParams?.contains(RealNameType.CLASS.type) == true){
            ViewVisibilityUtils.show(binding.mLlClass)
        }else{
            ViewVisibilityUtils.hide(binding.mLlClass)
        }
        if(realNameParams?.contains(RealNameType.BIRTHDAY.type) == true){
            ViewVisibilityUtils.show(binding.mLlBirthday)
        }else{
            ViewVisibilityUtils.hide(binding.mLlBirthday)
        }
        if(realNameParams?.contains(RealNameType.ENTRY_TIME.type) == true){
            ViewVisibilityUtils.show(binding.mLlEntryTime)
        }else{
            ViewVisibilityUtils.hide(binding.mLlEntryTime)
        }
        //显示根布局
        ViewVisibilityUtils.show(binding.mLlRoot)
    }

    /**
     * 提交认证
     */
    private fun submitAttestation() {
        // The device's own id goes into dev, and the id of the device's ep goes into ep.
        val parmEpParm = AttestationEpParm(App.get().curDeviceInfo().deviceInfo?.id)
        val parmEpParm2 = AttestationEpParm(App.get().curDeviceInfo().deviceInfo?.ep?.id)
        var parm = AttestationParm(ep = parmEpParm2, dev = parmEpParm)
        // acc is created only when at least one of the four fields stored in it is required.
        // Otherwise the later parm.acc?. writes would do nothing.
        if(realNameParams?.contains(RealNameType.PN.type) == true || realNameParams?.contains(RealNameType.BIRTHDAY.type) == true || realNameParams?.contains(RealNameType.ENTRY_TIME.type) == true || realNameParams?.contains(RealNameType.NAME.type) == true){
            parm.acc = AccParm()
        }
        if(realNameParams?.contains(RealNameType.CLASS.type) == true){
            // classInfo exists only when CLASS is required, and the grade, major and class number
            // writes depend on it.
            parm.classInfo = AttestationClassParm()
        }
        //姓名
        if(realNameParams?.contains(RealNameType.NAME.type) == true){
            // Fields are checked in a fixed order. The first one that fails shows a toast and
            // returns, so no request is sent and the parm built so far is dropped.
            val name = binding.mTvName.text.toString()
            // text.toString() is never null, so this acts as a blank check, and whitespace-only
            // input counts as empty.
            if(name.isNullOrBlank()){
                ToastUtil.show("姓名不能为空")
                return
            }else{
                parm.acc?.name = name
            }
        }
        //注册号码
        if(realNameParams?.contains(RealNameType.PN.type) == true){
            val pn = binding.mTvPn.text.toString()
            if(pn.isNullOrBlank()){
                ToastUtil.show("注册号码不能为空")
                return
            }else{
                parm.acc?.pn = pn
            }
        }
        //身份证号
        if(realNameParams?.contains(RealNameType.ID_CARD.type) == true){
            val idCard = binding.mTvIdCard.text.toString()
            if(idCard.isNullOrBlank()){
                ToastUtil.show("身份证号不能为空")
                return
            }else if(!MaskUtils.isIdCard(idCard)){
                ToastUtil.show("身份证号格式错误")
                return
            }else{
                parm.idCard = idCard
            }
        }
        //部门
        if(realNameParams?.contains(RealNameType.DEPT.type) == true){
            val dept = binding.mTvDept.text.toString()
            if(dept.isNullOrBlank()){
                ToastUtil.show("部门不能为空")
                return
            }else{
                parm.dept = dept
            }
        }
        //学号\工号
        if(realNameParams?.contains(RealNameType.ACCOUNTSUBSIDIZE.type) == true){
            val number = binding.mTvNumber.text.toString()
            if(number.isNullOrBlank()){
                // The empty-number toast depends on the mode; in any other mode the submit still
                // stops, but with no message.
                if(authType == AuthType.DOOR_LOCK.type){
                    ToastUtil.show("学号不能为空")
                }else if(authType == AuthType.ATTENDANCE.type){
                    ToastUtil.show("工号不能为空")
                }
                return
            }else{
                parm.stuNum = number
            }
        }
        //年级
        if(realNameParams?.contains(RealNameType.CLASS.type) == true){
            // The class is entered as three separate parts, and each of them is required.
            val grade = binding.mTvClass1.text.toString()
            if(grade.isNullOrBlank()){
                ToastUtil.show("年级不能为空")
                return
            }else{
                parm.classInfo?.grade = grade
            }
            val major = binding.mTvClass2.text.toString()
            if(major.isNullOrBlank()){
                ToastUtil.show("专业不能为空")
                return
            }else{
                parm.classInfo?.major = major
            }
            val classNum = binding.mTvClass3.text.toString()
            if(classNum.isNullOrBlank()){
                ToastUtil.show("班级不能为空")
                return
            }else{
                parm.classInfo?.classNum = classNum
            }
        }
        //生日
        if(realNameParams?.contains(RealNameType.BIRTHDAY.type) == true){
            // birthdate is only set by the picker callback, so this fails until the user has
            // picked a date, whatever the label shows.
            if(birthdate.isNullOrEmpty()){
                ToastUtil.show("请选择生日时间")
                return
            }else{
                parm.acc?.birthdate = birthdate
            }
        }
        //入职时间
        if(realNameParams?.contains(RealNameType.ENTRY_TIME.type) == true){
            if(entryTime.isNullOrEmpty()){
                ToastUtil.show("请选择入职时间")
                return
            }else{
                parm.acc?.ctime = entryTime
            }
        }
        // Every submission sends status 1, after all required fields have passed.
        parm.status = 1
        sendSubmitRequest(parm)
    }

    /**
     * 请求认证设置
     */
    private fun sendAttestationViewRequest(eid:String?) {
        // The flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            epViewModel.attestationView( eid).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }
                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        // 成功时的UI更新
                        realNameParams = result.data?.data?.setting?.realNameParams
                        updateFieldVisibility()
                    }
                    is HttpResult2.Error -> {
                        // Error shows its message and Failure shows its error; either way
                        // realNameParams keeps its initial empty list and the root layout is not
                        // shown.
                        loadingDialog?.dismiss()
                        // 错误时的UI更新
                        ToastUtil.show(result.message)
                    }
                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.error)
                    }
                }
            }
        }
    }

    /**
     * 提交认证信息
     */
    private fun sendSubmitRequest(parm:AttestationParm) {
        lifecycleScope.launch {
            // Each tap on submit starts a new collection on the same shared dialog.
            accViewModel.attestation( parm).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }
                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        // 成功时的UI更新
                        ToastUtil.show("提交成功")
                        // The success screen is started before this activity finishes; in any
                        // other mode no screen opens, but the event is still posted and the
                        // activity still closes.
                        if(authType == AuthType.DOOR_LOCK.type){
                            DoorLockAuthSuccessActivity.start(this@AuthActivity)
                        }else if(authType == AuthType.ATTENDANCE.type){
                            AttendanceAuthSuccessActivity.start(this@AuthActivity)
                        }
                        // Posts the current time as a TimestampEvent on lifecycleScope just before
                        // finish().
                        EventBus.post(lifecycleScope, TimestampEvent(System.currentTimeMillis()))
                        finish()
                    }
                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        // 错误时的UI更新
                        if(authType == AuthType.DOOR_LOCK.type){
                            DoorLockAuthFailureActivity.start(this@AuthActivity,result.message)
                        }else if(authType == AuthType.ATTENDANCE.type){
                            AttendanceAuthFailureActivity.start(this@AuthActivity,result.message)
                        }
                    }
                    is HttpResult2.Failure -> {
                        // A Failure result only shows a toast, and the user stays on the form.
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.error)
                    }
                }
            }
        }
    }

}
