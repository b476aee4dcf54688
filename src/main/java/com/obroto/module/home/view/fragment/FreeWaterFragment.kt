/*
 * Runs the free-water home screen. It shows the user's point balance and two task lists taken from
 * the shared App task data. refreshTaskState rebuilds the whole screen from that data on each
 * call. Missions whose apply list contains 9 go to the special list, and those containing 8 go to
 * the daily list. Tapping a row passes its MissionInfo to dispatchTask from BaseTaskFragment.
 * Header images and links open sign-in, web or points-detail screens. Three looping animators are
 * created lazily on refresh and are cancelled and dropped in onDestroyView.
 */
package com.obroto.module.home.view.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.ScoreFormatter
import com.obroto.lib.common.util.StatusBarUtils
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.common.view.adapter.TaskAdapter
import com.obroto.lib.coremodel.data.bean.MissionInfo
import com.obroto.lib.coremodel.data.enums.WebViewActivityType
import com.obroto.module.home.R
import com.obroto.module.home.databinding.FragmentFreeWaterBinding
import com.obroto.module.home.view.activity.points.PointsDetailActivity
import com.obroto.module.home.view.activity.points.SignInActivity
import helper.HashUtils

/**
 * 免费用水首页
 */
@Route(path = "/home/module/FreeWaterFragment")
class FreeWaterFragment : BaseTaskFragment<FragmentFreeWaterBinding>(), View.OnClickListener {

    /**
     * Both adapters are created in initViews; until then they are null and refreshTaskState's
     * setItems calls are skipped.
     */
    private var specialTaskAdapter: TaskAdapter? = null
    private var dayTaskAdapter: TaskAdapter? = null

    override fun requiresLogin(): Boolean {
        return false
    }

    private fun setupViews() {}
    private fun subscribeUi() {}



    /**
     * Each call reads getTaskData() afresh, so a null task data shows a balance of 0 and "暂无任务" in
     * both lists.
     */
    override fun refreshTaskState() {
        // validScore is turned into an Int for the formatted tip but shown raw in pointsText. For
        // example, "1500" gives ScoreFormatter.format(1500), and null gives format(0) and the text
        // "0".
        requireBinding().pointsTipText.text =
            ScoreFormatter.format(App.Companion.getInstance().getTaskData()?.accScoreRsp?.validScore?.toInt() ?: 0)
        //积分数量
        requireBinding().pointsText.text =
            App.Companion.getInstance().getTaskData()?.accScoreRsp?.validScore ?: "0"
        // 启动动画
        startAnimations()
        // A mission whose apply contains both 9 and 8 appears in both lists. isNullOrEmpty treats
        // missing data and zero matches the same.
        val specialTaskData = App.Companion.getInstance().getTaskData()?.missions
            ?.filter { it.apply?.contains(9) == true }?.toMutableList()
        if (specialTaskData.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(requireBinding().specialTaskList)
            ViewVisibilityUtils.show(requireBinding().specialTaskNoDataText)
            requireBinding().specialTaskNoDataText.text = "暂无任务"
        } else {
            ViewVisibilityUtils.show(requireBinding().specialTaskList)
            ViewVisibilityUtils.hide(requireBinding().specialTaskNoDataText)
            specialTaskAdapter?.setItems(specialTaskData)
        }
        //日任务
        val dayTaskData = App.Companion.getInstance().getTaskData()?.missions
            ?.filter { it.apply?.contains(8) == true }?.toMutableList()
        if (dayTaskData.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(requireBinding().dayTaskList)
            ViewVisibilityUtils.show(requireBinding().dayTaskNoDataText)
            requireBinding().dayTaskNoDataText.text = "暂无任务"
        } else {
            ViewVisibilityUtils.show(requireBinding().dayTaskList)
            ViewVisibilityUtils.hide(requireBinding().dayTaskNoDataText)
            dayTaskAdapter?.setItems(dayTaskData)
        }
    }

    /**
     * Position indexes into the special adapter. A null adapter or a non-MissionInfo item reaches
     * dispatchTask as null.
     */
    fun openSpecialTask(position: Int) {
        dispatchTask(specialTaskAdapter?.getItem(position) as? MissionInfo)
    }

    fun openDayTask(position: Int) {
        dispatchTask(dayTaskAdapter?.getItem(position) as? MissionInfo)
    }


    override fun inflateBinding(inflater: LayoutInflater): FragmentFreeWaterBinding {
        return FragmentFreeWaterBinding.inflate(inflater)
    }

    private fun initViews() {
        // 动态设置脑袋区域的内边距
        try {
            // If the status-bar height lookup throws, the exception is printed and the root keeps
            // its layout padding.
            val statusBarHeight =
                StatusBarUtils.getStatusBarHeight(requireContext())
            requireBinding().rootLayout.setPadding(0, statusBarHeight, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter reports clicks through this lambda, and the handler uses only the position.
        specialTaskAdapter = TaskAdapter(requireContext()) { parent, view, position, id ->
            onSpecialTaskItemClick(
                parent,
                view,
                position,
                id
            )
        }
        requireBinding().specialTaskList.setHasFixedSize(true)
        requireBinding().specialTaskList.setAdapter(specialTaskAdapter)
        // Removing the item animator makes setItems updates redraw without change animations.
        requireBinding().specialTaskList.itemAnimator = null
        dayTaskAdapter = TaskAdapter(requireContext()) { parent, view, position, id ->
            onDayTaskItemClick(
                parent,
                view,
                position,
                id
            )
        }
        requireBinding().dayTaskList.setHasFixedSize(true)
        requireBinding().dayTaskList.setAdapter(dayTaskAdapter)
        requireBinding().dayTaskList.itemAnimator = null

        // onClick dispatches these by view id, so each view's id must match one of its branches.
        requireBinding().signImage.setOnClickListener(this)
        requireBinding().pointsDrawImage.setOnClickListener(this)
        requireBinding().pointsShopImage.setOnClickListener(this)
        requireBinding().rulesText.setOnClickListener(this)
        requireBinding().detailsText.setOnClickListener(this)

        subscribeUi()

        //初始化View后的方法
        setupViews()
    }

    //管理属性动画的实例
    private var translationAnimator: ObjectAnimator? = null
    private var scaleAnimator: ObjectAnimator? = null
    private var swayAnimator: ObjectAnimator? = null

    /**
    【口袋】的动画：【口袋】容器垂直平移（translationY），垂直方向的振幅为20px，动画时间为1秒
    【金币(底部)】的动画：金币缩放，X轴和轴Y轴的缩放值分别为1, 1.2, 1，动画时间为1秒
    【金币(顶部)】的动画：金币摇摆，X轴和轴Y轴振幅都为20px，动画时间为1秒
     */
    private fun startAnimations() {
        // 初始化平移动画
        if (translationAnimator == null) {
            // translationY moves linearly 0→20→0 px over 1000 ms and repeats forever. For example,
            // at 250 ms the offset is 10 px and at 500 ms it is 20 px.
            translationAnimator = ObjectAnimator.ofFloat(
                requireBinding().pocketbookContainer, "translationY", 0f, 20f, 0f
            ).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        translationAnimator?.start()

        // 初始化缩放动画
        if (scaleAnimator == null) {
            // Both axes scale together 1→1.2→1, peaking at 1.2× at 500 ms of each loop.
            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                requireBinding().goldBottomImage,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)
            ).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        scaleAnimator?.start()

        // 初始化晃动动画
        if (swayAnimator == null) {
            // Equal X and Y offsets move the top coin diagonally down-right by up to 20 px and
            // back each second.
            swayAnimator = ObjectAnimator.ofPropertyValuesHolder(
                requireBinding().goldTopImage,
                PropertyValuesHolder.ofFloat("translationX", 0f, 20f, 0f),
                PropertyValuesHolder.ofFloat("translationY", 0f, 20f, 0f)
            ).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        swayAnimator?.start()
    }

    /**
     * Clearing the fields makes the next startAnimations build new animators on the current
     * binding's views, not the destroyed ones.
     */
    private fun cancelAnimations() {
        translationAnimator?.cancel()
        translationAnimator = null

        scaleAnimator?.cancel()
        scaleAnimator = null

        swayAnimator?.cancel()
        swayAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initUi()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mIvSign -> {
                //积分签到
                SignInActivity.start(requireActivity())
            }

            // The points draw page is opened with extra type and flag arguments that the shop and
            // rules pages do not pass.
            R.id.mIvPointsDraw -> {
                //积分抽奖
                WebActivity.start(
                    requireActivity(),
                    "积分抽奖",
                    HashUtils.pointsDrawUrl(),
                    WebViewActivityType.DEFAULT.value,
                    true
                )
            }

            R.id.mIvPointsShop -> {
                //积分商城
                WebActivity.start(
                    requireActivity(), "积分商城", HashUtils.pointsShopUrl()
                )
            }

            R.id.mTvRules -> {
                //规则
                WebActivity.start(
                    requireActivity(),
                    "规则",
                    "https://app.example/h5/washing/generalRules.html"
                )
            }

            R.id.mTvDetails -> {
                //年度积分详情
                PointsDetailActivity.start(requireActivity())
            }
        }
    }

    override fun loadData() {

    }

    /**
     * 特殊任务的点击
     */
    private fun onSpecialTaskItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        openSpecialTask(position)

    }

    /**
     * 日任务item的点击
     */
    private fun onDayTaskItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        openDayTask(position)
    }


    /**
     * The infinite animators are stopped before the view is torn down, so they do not keep running
     * against the old views.
     */
    override fun onDestroyView() {
        // 释放动画资源
        cancelAnimations()
        super.onDestroyView()
    }

    private fun initUi() {

    }


}
