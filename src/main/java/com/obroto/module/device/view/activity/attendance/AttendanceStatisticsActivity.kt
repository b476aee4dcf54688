/*
 * Shows the signed-in user's attendance for the current month and the five months before it, as a
 * swipeable pager of month grids with the selected day's check records listed below. initData
 * builds six MonthPage objects, oldest first, and opens the pager on the newest. Each page
 * selection runs onPageChanged, which makes sure a day is selected and fetches that month's
 * records, once per page index, into recordsCache. It then filters those records for the selected
 * day and marks abnormal days. Selection and abnormal flags live on the shared CalendarDay
 * objects, and each change to them is followed by mPagerAdapter.notifyDataSetChanged. After each
 * scroll settles, the pager's height is set to fit the current month grid.
 */
package com.obroto.module.device.view.activity.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import calendar.CalendarDay
import calendar.MonthPage
import com.obroto.lib.common.R as CommonR
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AttendanceData
import com.obroto.lib.coremodel.data.bean.AttendanceRecord
import com.obroto.lib.coremodel.data.enums.CheckStatus
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.AttendanceViewModel
import com.obroto.module.device.R
import com.obroto.module.device.databinding.ActivityAttendanceStatisticsBinding
import com.obroto.module.device.view.adapter.AttendanceStatisticsMonthAdapter
import com.obroto.module.device.view.adapter.CheckRecordAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class AttendanceStatisticsActivity : BindingActivity<ActivityAttendanceStatisticsBinding>(),
    View.OnClickListener {

    /**
     * Last ViewPager2 scroll state reported by the page-change callback, where 0 means idle. The
     * previous and next month buttons do nothing unless it is idle, so taps during an animation
     * cannot stack page jumps.
     */
    private var scrollState: Int = 0

    /**
     * Shown when a request reports Loading and dismissed on Success, Error or Failure.
     */
    private var loadingDialog: LoadingDialog? = null

    private lateinit var mPagerAdapter: AttendanceStatisticsMonthAdapter

    //缓存每个月的数据 key:页面索引(0,1,...) value:记录列表
    private val recordsCache = mutableMapOf<Int, List<AttendanceRecord>?>()

    private val viewModel by viewModel<AttendanceViewModel>()

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView, which is its first child. This
     * method finds the page view for pos and measures its month grid at the pager's inner width
     * with unbounded height. It then gives the pager that height. It returns without change if pos
     * is no longer current, the page is not laid out yet, the inner width is 0 or the measured
     * height is not positive.
     */
    private fun fitPageHeight(pos: Int) {
        val child = binding.mViewPager.getChildAt(0)
        if (child !is RecyclerView) return

        if (pos != binding.mViewPager.currentItem) {
            return
        }

        // Tries the layout manager first and falls back to the view holder; if neither has a view
        // for pos, the page is not attached yet.
        val view: View =
            child.layoutManager?.findViewByPosition(pos) ?: child.findViewHolderForAdapterPosition(pos)?.itemView
            ?: return

        val rv = view.findViewById<RecyclerView>(R.id.mRvMonthPage) ?: return

        val vpWidth = (
            binding.mViewPager.width - binding.mViewPager.paddingLeft - binding.mViewPager.paddingRight
        ).coerceAtLeast(0)
        if (vpWidth == 0) return


        val widthSpec = View.MeasureSpec.makeMeasureSpec(vpWidth, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the grid report its full height for however many week rows the month
        // needs.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        rv.measure(widthSpec, heightSpec)

        val target = rv.measuredHeight
        if (target <= 0) return
        // layoutParams is reassigned only when the height really changes, so an unchanged height
        // does not trigger another layout pass.
        if(binding.mViewPager.layoutParams.height != target){
            binding.mViewPager.layoutParams = binding.mViewPager.layoutParams.apply {
                height = target
            }
        }
    }

    /**
     * Posted so the measurement runs after the pager has finished laying out the settled page.
     */
    private fun fitPageHeightLater(pos: Int) {
        binding.mViewPager.post { fitPageHeight(pos) }
    }

    private var checkRecordAdapter: CheckRecordAdapter? = null


    /**
     * position is used as an index into the days of the page currently shown, not the page the
     * grid belongs to.
     */
    private fun onMonthItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val day = monthPages[binding.mViewPager.currentItem].days[position]
        selectDay(day)
    }

    private fun applyDayRecords(date: CalendarDay?) {
        if (date == null) return
        // Builds a yyyyMMdd key to match AttendanceRecord.date; month 3, day 7 gives "03" and "07"
        // after the year.
        val m = date.month.toString().padStart(2, '0')
        val d = date.day.toString().padStart(2, '0')
        val dateStr = "${date.year}$m$d"
        //获取当前页面的数据
        val currentPageIndex = binding.mViewPager.currentItem
        // Uses the records of the page currently shown. If that page has not been fetched, r is
        // null and null is passed to setData.
        val records = recordsCache[currentPageIndex]
        val r = records?.filter {
            it.date == dateStr
        }
        checkRecordAdapter?.setData(r)
    }

    private fun updateHeader(index: Int) {
        val month = monthPages.getOrNull(index) ?: return
        binding.mMonthText.text = month.title

        // Index 0 is the oldest month and lastIndex is the current month, so the arrow at either
        // end is drawn in the lighter colour.
        val hasPrev = index > 0
        val hasNext = index < monthPages.lastIndex

        if (hasPrev) {
            binding.mPrevMonthButton.setColorFilter(ResourceUtil.getColor(CommonR.color.color_484848))
        } else {
            binding.mPrevMonthButton.setColorFilter(ResourceUtil.getColor(CommonR.color.color_c4c4c4))
        }

        if (hasNext) {
            binding.mNextMonthButton.setColorFilter(ResourceUtil.getColor(CommonR.color.color_484848))
        } else {
            binding.mNextMonthButton.setColorFilter(ResourceUtil.getColor(CommonR.color.color_c4c4c4))
        }


    }

    /**
     * Sets abnormal on every enabled day of the current page. 0 means no record for that day, 1
     * means records with no late or early status, and 2 means at least one record whose check-in
     * or check-out is LATE or EARLY_LEAVE. Disabled days keep their previous value, and if the
     * page's records are not cached, every enabled day gets 0.
     */
    private fun markAbnormalDays() {
        val currentPageIndex = binding.mViewPager.currentItem
        val records = recordsCache[currentPageIndex]
        val days = monthPages[binding.mViewPager.currentItem].days
        val abnormalDays = days.filter { it.isEnabled == true }
        for (day in abnormalDays) {
            val m = day.month.toString().padStart(2, '0')
            val d = day.day.toString().padStart(2, '0')
            val dateStr = "${day.year}$m$d"
            val hasCheckOutRecords = records?.filter { it.date == dateStr }
            val abnormalRecords = hasCheckOutRecords?.filter {
                (it.checkOut?.status == CheckStatus.LATE.status) || (it.checkOut?.status == CheckStatus.EARLY_LEAVE.status)
                        || (it.checkIn?.status == CheckStatus.LATE.status) || (it.checkIn?.status == CheckStatus.EARLY_LEAVE.status)
            }
            // Example: a day with two records, one with a LATE check-in, has size 2 and one
            // abnormal record, so it gets 2. A day with one normal record gets 1.
            val abnormalState =
                if ((hasCheckOutRecords?.size ?: 0) > 0) if ((abnormalRecords?.size
                        ?: 0) > 0
                ) 2 else 1 else 0
            day.abnormal = abnormalState

        }
    }

    /**
     * Six pages after initData: index 0 is five months ago and index 5 is the current month. It is
     * empty before initData runs.
     */
    private var monthPages: List<MonthPage> = emptyList()

    override fun onClick(v: View?) {
        when (v) {
            binding.mBackButton -> {
                finish()
            }

            binding.mPrevMonthLayout -> {
                // Ignored while the pager is dragging or settling; the bound check keeps the index
                // between 0 and lastIndex.
                if (scrollState != 0) return
                val current = binding.mViewPager.currentItem
                if (current > 0) {
                    binding.mViewPager.setCurrentItem(current - 1, true)
                }
            }

            binding.mNextMonthLayout -> {
                if (scrollState != 0) return
                val current = binding.mViewPager.currentItem
                if (current < monthPages.lastIndex) {
                    binding.mViewPager.setCurrentItem(current + 1, true)
                }
            }
        }
    }


    /**
     * Loads the avatar and picks the display name. The name is realInfo.acc.name when realInfo
     * exists with a non-zero status, otherwise userInfo.name. It then installs the pager and jumps
     * to the newest month without animation. updateHeader is called directly so the title and
     * arrows are right from the start.
     */
    private fun initData() {
        val userInfo = App.instance.userInfo
        ImageUtils.getInstanceLazy().loadImageWithError(
            this@AttendanceStatisticsActivity,
            binding.mAvatarImage,
            userInfo?.img,
            CommonR.mipmap.ic_avatar_place_holder
        )
        val realInfo = App.instance.session.realInfo
        if(realInfo != null){
            if(realInfo.status != 0){
                binding.mNameText.text = App.instance.session.realInfo?.acc?.name
            } else {
                binding.mNameText.text = App.instance.userInfo?.name
            }
        } else {
            binding.mNameText.text = App.instance.userInfo?.name
        }
        monthPages = buildMonthPages()
        mPagerAdapter = AttendanceStatisticsMonthAdapter(
            this::onMonthItemClick
        )
        mPagerAdapter.setMonthPages(monthPages)
        binding.mViewPager.adapter = mPagerAdapter
        binding.mViewPager.setCurrentItem(monthPages.lastIndex, false)

        updateHeader(monthPages.lastIndex)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // initView runs first so the dialog, record adapter and page-change callback exist before
        // initData sets the pager adapter and current item.
        initView()
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAttendanceStatisticsBinding {
        return ActivityAttendanceStatisticsBinding.inflate(inflater)
    }


    /**
     * month is zero-based as in Calendar, but each CalendarDay gets month + 1. The list covers
     * whole Monday-to-Sunday weeks, so it includes days of the neighbouring months.
     */
    private fun buildMonthDays(
        year: Int,
        month: Int,
        left: Boolean,
        right: Boolean
    ): List<CalendarDay> {
        val today = Calendar.getInstance()
        val ty = today.get(Calendar.YEAR)
        val tm = today.get(Calendar.MONTH)
        val td = today.get(Calendar.DAY_OF_MONTH)

        val monthCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val start = (monthCal.clone() as Calendar).apply {
            val dw = get(Calendar.DAY_OF_WEEK)
            // Steps back to the Monday on or before the 1st. If the 1st is a Wednesday,
            // DAY_OF_WEEK 4 gives (4-2+7)%7 = 2 days back; a Sunday gives (1-2+7)%7 = 6.
            val offset = (dw - Calendar.MONDAY + 7) % 7
            add(Calendar.DAY_OF_MONTH, -offset)
        }

        val end = (monthCal.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            val dw = get(Calendar.DAY_OF_WEEK)
            // Steps forward to the Sunday on or after the last day. A Friday, 6, gives (1-6+7)%7 =
            // 2; a Sunday gives 0.
            val offset = (Calendar.SUNDAY - dw + 7) % 7
            add(Calendar.DAY_OF_MONTH, offset)
        }

        val list = ArrayList<CalendarDay>()
        val cur = start

        // cur is the same object as start and is advanced in place; the loop includes end.
        while (!cur.after(end)) {
            val y = cur.get(Calendar.YEAR)
            val m = cur.get(Calendar.MONTH)
            val d = cur.get(Calendar.DAY_OF_MONTH)
            val isToday = (y == ty && m == tm && d == td)
            val inMonth = m == month

            // 最早一页只开放之后的日期，最新一页只开放之前的日期
            val enabled = if (!inMonth && left) {
                // In-month days are always enabled, and on middle pages every day is. On the
                // oldest page, days from the month before are disabled and days from the month
                // after stay enabled. On the newest page, days from the next month are disabled
                // and days from the month before stay enabled.
                y * 12 + m >= year * 12 + month
            } else {
                inMonth || !right || y * 12 + m <= year * 12 + month
            }

            list.add(
                CalendarDay(y, m + 1, d, inMonth, isToday, isToday, isEnabled = enabled)
            )
            cur.add(Calendar.DAY_OF_MONTH, 1)
        }

        return list
    }

    /**
     * Walks back from the current month, i = 0, to five months earlier, i = 5, titling each page
     * as year 年 month 月.
     */
    private fun buildMonthPages(): List<MonthPage> {
        val now = Calendar.getInstance()
        val result = ArrayList<MonthPage>(6)

        for (i in 0 until 6) {
            // The time fields are zeroed and the day set to 1 before the month is subtracted, so
            // the result is always the first of the target month.
            val ymCal = (now.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                add(Calendar.MONTH, -i)
            }
            val y = ymCal.get(Calendar.YEAR)
            val m = ymCal.get(Calendar.MONTH)

            val left = i == 5
            val right = i == 0
            result.add(
                MonthPage(
                    y,
                    m + 1,
                    "${y}年${m + 1}月",
                    buildMonthDays(y, m, left, right)
                )
            )
        }
        // Reversed so index 0 is the oldest month and lastIndex is the current one, matching the
        // pager order.
        result.reverse()
        return result
    }

    /**
     * If the new page has no selected day, all selections are cleared and the page's first enabled
     * in-month day is selected. In-month days are always enabled, so that is the 1st. Then the
     * month's records are fetched or taken from cache.
     */
    private fun onPageChanged(pos: Int) {
        LogUtil.info(tag, "onPageSelected: position=$pos")
        updateHeader(pos)
        val pageData = monthPages[binding.mViewPager.currentItem]
        val anySelected = pageData.days.any { it.isSelected == true }
        if (!anySelected) {
            monthPages.forEach { it.days.forEach { d -> d.isSelected = false } }
            pageData.days.first { it.isEnabled == true && it.isCurrentMonth == true }.isSelected = true
        }

        //发送请求获取数据
        sendGetMyRecordsRequest {
            // The callback can run after the user has swiped on. Comparing by identity skips the
            // update unless the page that asked is still shown.
            if (monthPages.getOrNull(binding.mViewPager.currentItem) !== pageData) return@sendGetMyRecordsRequest
            val date = pageData.days.firstOrNull { it.isSelected == true }
            applyDayRecords(date)
            markAbnormalDays()
            MainThreadBus.mainHandler()
                .postDelayed({ mPagerAdapter.notifyDataSetChanged() }, 200)

        }
    }


    /**
     * A cached page index calls requestSuccess at once, with no request. Otherwise the month is
     * sent as year plus a two-digit month; month 3 ends in "03".
     */
    private fun sendGetMyRecordsRequest(requestSuccess: () -> Unit) {
        // The index is captured before launching, so the result is stored under the page that was
        // current when the request began.
        val currentPageIndex = binding.mViewPager.currentItem
        if (recordsCache.containsKey(currentPageIndex)) {
            LogUtil.debug(tag, "页面 $currentPageIndex 数据已缓存，跳过请求")
            requestSuccess()
            return
        }

        val pageData = monthPages[currentPageIndex]
        val y = pageData.year
        val mStr = pageData.month.toString().padStart(2, '0')
        lifecycleScope.launch {

            viewModel.getMyRecords("$y$mStr").collect(object : FlowCollector<HttpResult2<BaseReq<AttendanceData>>> {
                override suspend fun emit(value: HttpResult2<BaseReq<AttendanceData>>) {
                    handleResult(value)
                }

                private fun handleResult(b: HttpResult2<BaseReq<AttendanceData>>) {
                    when (b) {
                        is HttpResult2.Success -> {
                            loadingDialog?.dismiss()
                            val adData = b.data?.data
                            val records = adData?.records
                            //缓存结果
                            recordsCache[currentPageIndex] = records
                            requestSuccess()
                        }

                        is HttpResult2.Error -> {
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(b.message)
                        }

                        is HttpResult2.Failure -> {
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(b.error)
                        }

                        is HttpResult2.Loading -> {
                            loadingDialog?.show()
                        }
                    }
                }
            })

        }


    }

    /**
     * Ignores days outside their grid's month. It scrolls to the page that has this date enabled
     * if that is not the current one. It then clears every selection and selects the matching day
     * on the current page.
     */
    private fun selectDay(date: CalendarDay?) {
        if (date == null) return
        if (date.isCurrentMonth == false) return

        val targetPageIndex = monthPages.indexOfFirst { p ->
            p.year == date.year && p.month == date.month &&
                p.days.any { it.year == date.year && it.month == date.month && it.day == date.day && it.isEnabled == true }
        }
        if (targetPageIndex != -1 && targetPageIndex != binding.mViewPager.currentItem) {
            binding.mViewPager.setCurrentItem(targetPageIndex, true)
        }

        monthPages.forEach { p -> p.days.forEach { d -> d.isSelected = false } }
        val current = binding.mViewPager.currentItem
        // On the first and last pages, a matching day may be selected even if disabled.
        val firstPage = current == monthPages.lastIndex || current == 0
        monthPages[current].days.forEach { d ->
            d.isSelected =
                d.year == date.year && d.month == date.month && d.day == date.day && (d.isEnabled == true || firstPage)
        }
        mPagerAdapter.notifyDataSetChanged()

        applyDayRecords(date)

    }

    /**
     * Wires the buttons and the record list. On the pager, settling to idle triggers a height fit,
     * and each page selection runs onPageChanged.
     */
    private fun initView() {


        loadingDialog = LoadingDialog(this)
        binding.mBackButton.setOnClickListener(this)
        binding.mPrevMonthLayout.setOnClickListener(this)
        binding.mNextMonthLayout.setOnClickListener(this)

        checkRecordAdapter = CheckRecordAdapter(this, this::onRecordItemClick)
        binding.mCheckRecordList.adapter = checkRecordAdapter

        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                this@AttendanceStatisticsActivity.scrollState = state
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    fitPageHeightLater(binding.mViewPager.currentItem)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged(position)
            }
        })


        onInitView()
    }

    private fun onInitView() {}

    private fun onRecordItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
    }




    companion object {
        /**
         * Starts the screen with no extras; all data comes from App.instance and the records
         * request.
         */
        fun start(activity: Activity) {
            activity.apply {
                startActivity(Intent(this, AttendanceStatisticsActivity::class.java))
            }
        }
    }
}
