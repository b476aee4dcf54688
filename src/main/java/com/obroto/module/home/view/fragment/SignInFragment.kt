/*
 * Drives a check-in screen that shows the user's points, two task lists and a Monday-to-Sunday
 * grid of check-in days, all read from the task data held by App. onViewCreated builds the four
 * adapters and shows a loading dialog. When refreshTaskState runs, it closes the dialog, refills
 * every view, and on its first run submits today's check-in if today is not yet signed.
 * buildWeekData turns a weekly bitmask into signInList, which the streak checks, the longest-run
 * counter and autoCheckIn then read, so it must run before any of them.
 */
package com.obroto.module.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.adapter.TaskAdapter
import com.obroto.lib.coremodel.data.bean.SignInInfo
import com.obroto.lib.coremodel.data.enums.TaskType
import com.obroto.lib.coremodel.data.parm.AddScoreParm
import com.obroto.module.home.databinding.FragmentSignInBinding
import com.obroto.module.home.view.adapter.SignInAdapter
import com.obroto.module.home.view.adapter.SignInTipAdapter
import dialog.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SignInFragment : BaseTaskFragment<FragmentSignInBinding>(), View.OnClickListener {
    private var signInAdapter: SignInAdapter? = null
    private var signInTipAdapter: SignInTipAdapter? = null

    //传入特殊任务的 Adapter
    private var specialTaskAdapter: TaskAdapter? = null

    //传入每日任务的 Adapter
    private var dayTaskAdapter: TaskAdapter? = null
    /**
     * Holds seven entries, Monday first, and is rebuilt from scratch on every refresh by
     * buildWeekData; the grid adapter receives this same list.
     */
    private val signInList = mutableListOf<SignInInfo>()
    /**
     * Created in initRecyclerViews and shown by initUi, so it stays null and nothing appears if
     * that order is swapped.
     */
    private var loadingDialog3: LoadingDialog? = null

    //是否为首次加载
    private var isFirstLoad = true

    override fun inflateBinding(inflater: LayoutInflater): FragmentSignInBinding {
        return FragmentSignInBinding.inflate(inflater)
    }

    override fun requiresLogin(): Boolean = false

    override fun loadData() {
    }

    /**
     * 签到创建视图的显示
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initUi, because it creates the loading dialog that initUi shows.
        initRecyclerViews()
        initUi()
    }

    /**
     * 显示加载弹窗
     */
    private fun initUi() {
        loadingDialog3?.show()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerViews() {
        loadingDialog3 = LoadingDialog(requireContext())
        specialTaskAdapter = TaskAdapter(requireActivity()) { parent, view, position, id ->
            onSpecialTaskClick(position)
        }
        binding.specialTaskList.setHasFixedSize(true)
        binding.specialTaskList.setAdapter(specialTaskAdapter)
        binding.specialTaskList.setItemAnimator(null)

        dayTaskAdapter = TaskAdapter(requireActivity()) { parent, view, position, id ->
            onDayTaskClick(position)
        }
        binding.dayTaskList.setHasFixedSize(true)
        binding.dayTaskList.setAdapter(dayTaskAdapter)
        binding.dayTaskList.setItemAnimator(null)

        signInAdapter = SignInAdapter(requireActivity()) { parent, view, position, id ->
            onSignInClick(position)
        }
        binding.signInList.setHasFixedSize(true)
        binding.signInList.setAdapter(signInAdapter)
        // Seven columns put the whole week on a single row of day cells.
        binding.signInList.layoutManager = GridLayoutManager(requireActivity(), 7)
        binding.signInList.setItemAnimator(null)

        signInTipAdapter = SignInTipAdapter(requireActivity()) { parent, view, position, id ->
            onSignInTipClick(parent, view, position, id)
        }
        binding.signInTipList.setHasFixedSize(true)
        binding.signInTipList.setAdapter(signInTipAdapter)
        binding.signInTipList.setItemAnimator(null)

        subscribeUi()
        setupViews()
    }




    private fun setupViews() {

    }

    override fun refreshTaskState() {
        //首次加载时，需要自动判断今天是否要签到，如果是则签到。
        loadingDialog3?.dismiss()
        // Runs first because it calls buildWeekData, which fills the signInList that autoCheckIn
        // searches for today's entry.
        refreshTaskViews()
        // Only the first refresh may submit a check-in; clearing the flag afterwards stops later
        // refreshes from submitting again.
        if (isFirstLoad) {
            autoCheckIn()
        }
        isFirstLoad = false
        ViewVisibilityUtils.show(binding.rootLayout)
    }

    private fun autoCheckIn() {
        ImageUtils.getInstanceLazy().loadImageWithError(
            requireActivity(),
            binding.avatarImage,
            App.getInstance().userInfo()?.img,
            R.mipmap.ic_avatar_place_holder
        )
        if (signInTipAdapter != null) {
            // The tip list gets at most the first two config entries, or null when the task data
            // has none.
            signInTipAdapter?.setData(App.getInstance().taskData()?.dailyRSP?.config?.take(2))
        }

        //今天还没有签到，则直接签到
        val todaySignInInfo = signInList.filter { it.isToday == true }.takeIf { it.isNotEmpty() }?.first()
        // This is null when no entry matches today or when isSignIn is null, and only an explicit
        // false below leads to a submit.
        val hasTodaySignIn = todaySignInInfo?.isSignIn

        if (hasTodaySignIn==false) {
            // weekday is the entry's 1 to 7 position counted from Monday, and the score falls back
            // to 0 when points is missing or not numeric.
            submitScore(
                AddScoreParm(
                    adId = App.getInstance().taskData()?.dailyRSP?.adId,
                    weekday = todaySignInInfo?.week?.toInt(),
                    addScoreType = TaskType.CHECK_IN.code,
                    addScore = todaySignInInfo?.points?.toInt()?:0
                )
            )
        }
    }




    private fun onSpecialTaskClick(position: Int) {
        dispatchTask(specialTaskAdapter?.getItem(position))
    }

    private fun onDayTaskClick(position: Int) {
        dispatchTask(dayTaskAdapter?.getItem(position))
    }



    private fun onSignInClick(position: Int) {
        val signInInfo = signInAdapter?.getItem(position)
        // Only past days that were not signed open the make-up flow; today and future days do
        // nothing.
        if (signInInfo?.canReSign == true) {
            toWatchVideo(currentCheckInDay = signInInfo)
        }
    }

    private fun onSignInTipClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    /**
     * 刷新积分、任务列表及签到数据
     */
    private fun refreshTaskViews() {
        // Shows "0" when the task data or its valid score is missing.
        binding.pointsCountText.text = App.getInstance().taskData()?.accScoreRsp?.validScore ?: "0"
        //设置特殊任务 Adapter
        val specialTasks = App.getInstance().taskData()?.missions?.filter { list -> list.apply?.contains(9) == true }
        // Special tasks are missions whose apply list contains 9, and daily tasks below are those
        // containing 8; an empty result swaps the list for its no-data text.
        if (specialTasks.isNullOrEmpty()) {
            // 数组为空的处理逻辑
            ViewVisibilityUtils.hide(binding.specialTaskList)
            ViewVisibilityUtils.show(binding.specialTaskNoDataText)
        } else {
            // 数组不为空的处理逻辑
            ViewVisibilityUtils.show(binding.specialTaskList)
            ViewVisibilityUtils.hide(binding.specialTaskNoDataText)
            specialTaskAdapter?.setData(specialTasks)
        }


        //设置每日任务 Adapter
        val dayTasks = App.getInstance().taskData()?.missions?.filter { list -> list.apply?.contains(8) == true }
        if (dayTasks.isNullOrEmpty()) {
            // 数组为空的处理逻辑
            ViewVisibilityUtils.hide(binding.dayTaskList)
            ViewVisibilityUtils.show(binding.dayTaskNoDataText)
        } else {
            // 数组不为空的处理逻辑
            ViewVisibilityUtils.show(binding.dayTaskList)
            ViewVisibilityUtils.hide(binding.dayTaskNoDataText)
            dayTaskAdapter?.setData(dayTasks)
        }

        buildWeekData()

        // Measures the longest run of signed days within this Monday-first week, not across weeks.
        val maxLen = getMaxContinuousSignDays(signInList)
        // The count is put into the string resource, and then the same digits are colored within
        // that text.
        val rawString = String.format(ResourceUtil.getString(R.string.continuous_sign_tip), maxLen.toString())
        HighlightUtils.highlight(
            binding.signInCountDayText,
            ResourceUtil.getColor(R.color.color_B3431E),
            rawString,
            listOf(maxLen.toString())
        )
    }

    private fun buildWeekData() {
        signInList.clear()
        // Each of the low seven bits marks one signed day, and a missing value reads as 0, meaning
        // nothing is signed.
        val sign = App.getInstance().taskData()?.accScoreRsp?.daily?.week ?: 0
        // For example, a value of 5 becomes "101" and is padded to "0000101".
        val binary = sign.toString(2).padStart(7, '0')

        // This moves to the Monday of the current week while keeping the current time of day.
        val calendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        // Dates are compared as month.day strings, so today is found by text equality.
        val sdf = SimpleDateFormat("MM.dd", Locale.getDefault())
        val now = Calendar.getInstance()
        val today = sdf.format(now.time)

        for (i in 1..7) {
            val date = sdf.format(calendar.time)
            val isToday = date == today
            // Day i reads from the right, so Monday (i=1) is the lowest bit; with "0000101",
            // Monday and Wednesday count as signed.
            val isSignIn = binary[7 - i] == '1'
            // Earlier days of the week fall before now because they keep the current clock time,
            // while today is excluded explicitly and later days are not before now.
            val canReSign = !isToday && !isSignIn && calendar.before(now)
            val score = App.getInstance().taskData()?.dailyRSP?.score
            signInList.add(SignInInfo(isSignIn, canReSign, score, isToday, date, i))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        for (signInInfo in signInList) {
            // A config entry attaches to the day whose position equals its day value; the loop
            // runs after all seven entries exist, so the streak checks see the full week.
            App.getInstance().taskData()?.dailyRSP?.config?.forEach { config ->
                if (config.day?.toInt() == signInInfo.week) {
                    signInInfo.config = config
                    when (config.day?.toInt()) {
                        3 -> signInInfo.config?.flag = isThreeDayStreak()
                        7 -> signInInfo.config?.flag = isSevenDayStreak()
                    }
                }
            }
        }
        signInAdapter?.setData(signInList)
    }

    /**
     * For the signed pattern yes, yes, no, yes, yes, yes, no, the runs are 2 and 3, so this
     * returns 3.
     */
    private fun getMaxContinuousSignDays(signInList: List<SignInInfo>): Int {
        var maxLen = 0
        var currentLen = 0
        signInList.forEach {
            if (it.isSignIn == true) {
                currentLen++
            } else {
                maxLen = maxOf(maxLen, currentLen)
                currentLen = 0
            }
        }
        // This final comparison covers a run that is still open at Sunday, which the loop never
        // closed.
        return maxOf(maxLen, currentLen)
    }

    /**
     * 前七天是否全部已签到
     */
    private fun isSevenDayStreak(): Boolean {
        val resultList = signInList.take(7)
        // The size check makes this false whenever fewer than seven entries exist.
        return resultList.size == 7 && resultList.all { it.isSignIn == true }
    }

    /**
     * 前三天是否全部已签到
     */
    private fun isThreeDayStreak(): Boolean {
        val resultList = signInList.take(3)
        return resultList.size == 3 && resultList.all { it.isSignIn == true }
    }

    private fun subscribeUi() {
    }

    override fun onClick(v: View?) {

    }

    companion object {

        /**
         * Takes no arguments, because the fragment reads all of its data from App.
         */
        fun create(): SignInFragment {
            return SignInFragment()
        }
    }
}
