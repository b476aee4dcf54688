/*
 * Runs point-earning tasks for a fragment and reports the points earned to the server.
 * dispatchTask picks a task kind from a MissionInfo's refId: a rewarded video, a full-screen ad,
 * an article link, a Taobao link, an appointment web page or a plain H5 page. submitScore stores
 * its AddScoreParm in scoreParmTemp and sends it through CommonVM. The baseResult observer reads
 * that stored parm to choose which dialog to show and whether to offer the same task again. For
 * tasks that open another app, delay records when the app was opened, and onResume pays only if
 * enough seconds have passed. Task data collected from MainViewModel is cached in App, and
 * subclasses redraw through refreshTaskState.
 */
package com.obroto.module.home.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obroto.lib.common.ad.FullAdUtil
import com.obroto.lib.common.ad.MediationAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.AppStateUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ScoreFormatter
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.AdNavigator
import com.obroto.lib.common.view.activity.WebActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.ScoreUpdateEvent
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.HzmlArticleData
import com.obroto.lib.coremodel.data.bean.MissionInfo
import com.obroto.lib.coremodel.data.bean.SignInInfo
import com.obroto.lib.coremodel.data.enums.RefidType
import com.obroto.lib.coremodel.data.enums.TaskType
import com.obroto.lib.coremodel.data.enums.WebViewActivityType
import com.obroto.lib.coremodel.data.parm.AddScoreParm
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.CommonVM
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.obroto.lib.coremodel.http.vmx.ThirdViewModel
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import java.net.URLDecoder
import kotlin.math.abs
import dialog.RewardDialog
import dialog.ScoreDialog
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import listener.ConfirmListener
import dialog.LoadingDialog

/**
 * Subclasses supply the binding type and refreshTaskState, then start tasks through dispatchTask,
 * toWatchVideo or openAppointmentWeb.
 */
abstract class BaseTaskFragment<VB : ViewBinding> : BaseFragment<VB>() {

    private companion object {
        /**
         * Adapts a plain lambda to ConfirmListener; onCancel is empty, so the lambda runs only
         * when the dialog is confirmed.
         */
        private class ConfirmDialogCallback(
            private val callback: () -> Unit // 接收外部的确认回调
        ) : ConfirmListener {
            override fun onConfirm() {
                callback() // 执行外部传入的回调
            }
            override fun onCancel() {
            }
        }

        /**
         * Ignores every load result; loadFullAdOnce uses it when nothing should follow the ad.
         */
        private class NoOpFullAdCallback : FullAdUtil.FullAdCallback {
            override fun onAdLoaded() {
            }
            override fun onAdClosed() {
            }
            override fun onAdError(code: Int, message: String) {
            }
        }
    }

    /**
     * 上次执行积分任务的时间
     */
    private var delay : Long = 0

    /**
     * 上次的任务数据
     */
    var lastTaskData: MissionInfo? = null

    /**
     * 是否正在执行任务
     */
    private var isRunTask: Boolean = false

    /**
     * Created in initUi once the view exists; safe calls skip show and dismiss before then.
     */
    private var loading: LoadingDialog? = null

    /**
     * Rewarded-video loader used by toWatchVideo; it is released in onDestroyView.
     */
    private val mediationAd = MediationAdUtil()
    /**
     * Full-screen ad loader shared by loadFullAdOnce and showFullAdTask; it is also released in
     * onDestroyView.
     */
    private val startAd = FullAdUtil()
    /**
     * Holds the last parm passed to submitScore, so the baseResult observer knows which task type
     * the server answer belongs to.
     */
    private var scoreParmTemp: AddScoreParm = AddScoreParm()


    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance and taskData
     * emitted elsewhere reaches this fragment.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private val thirdViewModel: ThirdViewModel by viewModels()

    /**
     * Built by the project factory; its baseResult LiveData carries the outcome of each
     * requestScore call.
     */
    private val commonVM: CommonVM by viewModels { ViewModelFactories.provideCommonVMFactory(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // Needs a context, so it is built here rather than at field initialisation, once per
        // created view.
        loading = LoadingDialog(requireContext())
        setupViews()
        subscribeUi()
    }

    private fun loadFullAdOnce() {
        // requireActivity throws if the fragment is detached; that error and any error from the ad
        // SDK are logged and swallowed.
        try {
            startAd.loadFullAd(
                requireActivity(),
                TTAdEnum.FULL_AD.id,
                NoOpFullAdCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(logTag, "loadFullAd error: ${e.message}")
        }
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {

    }

    /**
     * 订阅UI事件
     */
    private fun subscribeUi() {
        // Collection is bound to the view lifecycle, so it stops in onDestroyView and restarts
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.taskData.collect {
                // Emissions with null data are ignored, so the cached task data and the UI keep
                // their previous state.
                it.data?.let { data ->
                    val appUser = App.instance()
                    // The flag is cleared before the comparison, so one setting of the flag gives
                    // at most one popup.
                    if (appUser.needShowScoreChange()) {
                        appUser.setNeedShowScoreChange(false)
                        val accScoreRsp = App.instance().getTaskData()
                        val oldScore =  accScoreRsp?.accScoreRsp?.validScore?.toInt() ?: 0
                        val newScore = data.accScoreRsp?.validScore?.toInt() ?: 0
                        // 有效积分增加时提示新增的积分
                        if(newScore > oldScore) {
                            showRewardDialog(newScore - oldScore, "确定") {
                            }
                        }
                    }
                    // The cache is updated and the server time saved before refreshTaskState, so
                    // subclasses read the fresh data.
                    App.instance().taskData = data
                    AppStateUtil.saveTime(it.time)
                    //更新界面
                    refreshTaskState()
                }
            }
        }
        // Handles the server's answer to every submitScore call; scoreParmTemp tells which request
        // it was.
        commonVM.baseResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is HttpResult.Success -> {
                    when (scoreParmTemp.addScoreType) {
                        // A check-in shows the score dialog and then calls loadFullAdOnce with a
                        // callback that ignores every result.
                        TaskType.CHECK_IN.code -> {
                            val score = scoreParmTemp.addScore ?: 0
                            showScoreDialog(score)
                            loadFullAdOnce()
                        }

                        TaskType.RETROACTIVE_CHECK_IN.code -> {
                            val score = scoreParmTemp.addScore ?: 0
                            showRewardDialog(score, "确定") {}
                        }

                        TaskType.WATCH_AD.code,
                        TaskType.FULL_AD.code,
                        TaskType.HZML_NOV.code,
                        TaskType.TAOBAO_SHANGOU.code -> {
                            val score = scoreParmTemp.addScore ?: 0
                            // With calc returning 2 and limit 5, stillAvailable is 3 and 3 < 5, so
                            // the button offers another round; with calc returning 4, 5 < 5 fails
                            // and the button shows the come-back-tomorrow text.
                            val stillAvailable = ScoreFormatter.calc(
                                lastTaskData?.refId,
                                lastTaskData?.limit
                            ) + 1
                            val hasTask = stillAvailable < abs(lastTaskData?.limit ?: 0)
                            val rewardText = if (hasTask) "继续领积分" else "明日再来"

                            showRewardDialog(score, rewardText) {
                                if (hasTask) {
                                    // If lastTaskData was cleared, confirming only closes the
                                    // dialog.
                                    val task = lastTaskData ?: return@showRewardDialog
                                    // Restarts the same task type that was just paid, using the
                                    // stored task, which makes repeated rounds possible.
                                    when (scoreParmTemp.addScoreType) {
                                        TaskType.WATCH_AD.code -> toWatchVideo(task)
                                        TaskType.FULL_AD.code -> showFullAdTask(task)
                                        TaskType.HZML_NOV.code -> sendArticleRequest()
                                        TaskType.TAOBAO_SHANGOU.code -> {
                                            openTaobaoUrl(task.url ?: "")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Posted after every success, including types with no matching branch above,
                    // so listeners can reload the score.
                    EventBus.post(lifecycleScope, ScoreUpdateEvent(System.currentTimeMillis()))
                }

                is HttpResult.Error -> {
                    // Only Error shows a message; any other result type falls through silently.
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    /**
     * 刷新任务状态、要求子类实现
     */
    abstract fun refreshTaskState()

    /**
     * 发送文章请求
     */
    private fun sendArticleRequest() {
        // Uses the fragment's lifecycleScope rather than the view's, so the request can outlive
        // the current view.
        lifecycleScope.launch {
            // The user id falls back to an empty string when no user info is cached.
            thirdViewModel.article("6998", App.instance().getUserInfo()?.id.orEmpty()).collect { b ->
                when (b) {
                    is HttpResult2.Loading -> {
                        // Loading shows the dialog, and every terminal branch below dismisses it.
                        loading?.show()
                    }
                    is HttpResult2.Success -> {
                        loading?.dismiss()
                        val baseReq = b.data
                        val msg = baseReq?.msg ?: ""
                        // A payload of any other type gives a null ticket and leads to the error
                        // toast.
                        val result = baseReq?.data as? HzmlArticleData
                        val ticket = result?.ticket
                        // 使用 isNullOrBlank() 统一检查空字符串和默认的 null 情况
                        if (ticket.isNullOrBlank()) {
                            // A server message mentioning channel_id is shown as the
                            // round-finished text; any other message is shown unchanged.
                            if (msg.contains("channel_id")) {
                                ToastUtil.show("您当前轮任务已经完成，请稍后再来~")
                            } else {
                                ToastUtil.show(baseReq?.msg)
                            }
                        } else {
                            try {
                                // The ticket is opened as a VIEW intent; NEW_TASK is added because
                                // the context may not be an activity.
                                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ticket)).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                                // Stamped only after the launch succeeds, so execTimeOutTaskScore
                                // on return measures the time from this point.
                                delay = System.currentTimeMillis()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any launch failure, such as no app handling the URI, ends in the
                                // install-client toast and leaves delay unset.
                                ToastUtil.show("请先安装微信客户端")
                            }
                        }
                    }
                    is HttpResult2.Error -> {
                        loading?.dismiss()
                        ToastUtil.show(b.message)
                    }
                    is HttpResult2.Failure -> {
                        loading?.dismiss()
                        ToastUtil.show(b.error)
                    }
                }
            }
        }
    }

    /**
     * 执行完全屏广告任务
     * 加载全屏广告，并根据广告状态执行回调方法
     *
     * @param missionInfo 任务数据
     */
    private fun showFullAdTask(missionInfo: MissionInfo) {
        // The loading dialog closes on load or on error; points are submitted only when the ad is
        // closed and a user is logged in.
        try {
            loading?.show()
            startAd.loadFullAd(
                requireActivity(),
                TTAdEnum.FULL_AD.id,
                object : FullAdUtil.FullAdCallback {
                    override fun onAdError(code: Int, message: String) {
                        // 广告加载失败
                        loading?.dismiss()
                    }

                    override fun onAdLoaded() {
                        // 广告加载成功
                        loading?.dismiss()
                    }

                    override fun onAdClosed() {
                        // 广告关闭后执行任务
                        if (App.instance().isLogin()) {
                            // 提交积分
                            val parm =
                                AddScoreParm(
                                    missionInfo.refId,
                                    101,
                                    null,
                                    TaskType.FULL_AD.code,
                                    missionInfo.score ?: 0
                                )
                            // The server answer arrives in the baseResult observer, which may then
                            // offer this task again.
                            submitScore(parm)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(logTag, "loadFullAd error: ${e.message}")
        }
    }

    /**
     * 观看广告
     */
    protected fun toWatchVideo(
        missionInfo: MissionInfo? = null,
        currentCheckInDay: SignInInfo? = null
    ) {
        // Both arguments are optional: a missionInfo is paid as WATCH_AD and a sign-in day as
        // RETROACTIVE_CHECK_IN; when both are null, a finished ad pays nothing.
        try {
            // 加载广告
            loading?.show()
            mediationAd.loadRewardAd(
                requireActivity(),
                TTAdEnum.MEDIATION_AD.id,
                null,
                null,
                object : MediationAdUtil.MediationAdCallback {
                    override fun onAdError(code: Int, message: String) {
                        loading?.dismiss()
                        LogUtil.d(logTag, "onAdError: $code, $message")
                        ToastUtil.show("广告加载失败！")
                    }

                    override fun onAdLoaded() {
                        loading?.dismiss()
                        // 广告加载成功
                        LogUtil.d(logTag, "广告加载成功！")
                    }

                    override fun onAdRewardArrived(
                        rewardVerify: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        //广告播放完成奖励到账
                        LogUtil.i(logTag, "onAdRewardArrived")
                        // Runs only when the SDK reports the reward as arrived, so a closed or
                        // failed ad submits nothing.
                        missionInfo?.let {
                            val score = it.score ?: 0
                            val parm: AddScoreParm = AddScoreParm(
                                it.refId,
                                101,
                                null,
                                TaskType.WATCH_AD.code,
                                score
                            )
                            submitScore(parm)
                        }
                        currentCheckInDay?.let {
                            // The make-up check-in uses the adId from the cached daily data and
                            // the day's week and points values.
                            val accScoreRsp = App.instance().getTaskData()
                            val parm: AddScoreParm = AddScoreParm(
                                accScoreRsp?.dailyRSP?.adId,
                                null,
                                it.week?.toInt(),
                                TaskType.RETROACTIVE_CHECK_IN.code,
                                it.points?.toInt() ?: 0
                            )
                            submitScore(parm)
                        }
                    }

                    // A skip submits no score; payment depends only on onAdRewardArrived.
                    override fun onSkippedVideo() {
                        // 广告被跳过
                        LogUtil.d(logTag, "广告已跳过!")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d(logTag, "loadRewardAd error: ${e.message}")
        }
    }

    /**
     * 打开淘宝链接领取积分
     */
    private fun openTaobaoUrl(url: String) {
        // The url is a URL-encoded JSON object whose android key holds the link; for example,
        // %7B%22android%22%3A%22x%22%7D decodes to {"android":"x"} and opens x.
        try {
            loading?.show()
            // 对URL进行解码
            val decodedUrl = URLDecoder.decode(url, "UTF-8")
            // 创建 JSONObject 来解析字符串
            val jsonObject = JSONObject(decodedUrl)
            // A malformed JSON string, a missing key or a failed launch all go to the catch block,
            // which shows a toast.
            val androidUrl = jsonObject.getString("android")

            // 跳转到淘宝链接界面
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            // On success the loading dialog stays open until onResume dismisses it, and this
            // timestamp starts the timeout check.
            delay = System.currentTimeMillis()
        } catch (e: Exception) {
            loading?.dismiss()
            e.printStackTrace()
            ToastUtil.show("请先安装支付宝客户端")
        }
    }

    /**
     * 打开预约推web页面
     */
    fun openAppointmentWeb(url: String, title: String, refId: String) {
        var targetUrl = url
        loading?.show()
        targetUrl = "https://$targetUrl"
        try {
            val userInfo = App.instance().getUserInfo()
            // Fills the ${user_id}, ${imei}, ${oaid}, ${refId} and ${cid} placeholders; the device
            // id is used for both imei and oaid, and a missing user gives the text "null".
            targetUrl = fillUrlParams(
                targetUrl,
                userInfo?.id.toString(),
                App.instance().getDeviceCache().deviceId.orEmpty(),
                App.instance().getDeviceCache().deviceId.orEmpty(),
                refId,
                "100011"
            )
            LogUtil.d(logTag, "targetUrl: $targetUrl")
            WebActivity.start(
                requireContext(),
                title,
                targetUrl,
                WebViewActivityType.YU_YUE_TUI.value,
                false,
                true
            )
            // Dismissed right after WebActivity starts; no score is submitted by this path.
            loading?.dismiss()
        } catch (e: Exception) {
            loading?.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * 判断是否超时，超时加完成任务积分，积分任务完成
     */
    fun execTimeOutTaskScore(addScoreType: Int) {
        // 执行任务积分
        val limitTime = (lastTaskData?.validTime ?: 3)
        // Whole seconds since the external app was opened, with the division truncating; leaving
        // at 0 ms and returning at 5200 ms gives 5 > 3, so the task is paid, while 3900 ms gives 3
        // and is not.
        val currentTime = (System.currentTimeMillis() - delay) / 1000
        val isTimeOut = currentTime > limitTime.toLong()
        LogUtil.d(logTag, "delay = $delay")
        LogUtil.d(logTag, "currentTask = $lastTaskData")
        LogUtil.d(logTag, "isTimeOut = $isTimeOut")
        // delay > 0 shows that a launch happened since the last check, which keeps the huge
        // elapsed time from a zero delay from paying.
        if (delay > 0 && lastTaskData != null && isTimeOut) {
            val parm = AddScoreParm(
                lastTaskData?.refId,
                101,
                null,
                addScoreType,
                lastTaskData?.score ?: 0
            )
            submitScore(parm)
        }
        // Cleared on every call, so a later resume cannot pay the same visit twice.
        delay = 0
    }

    /**
     * 填充URL参数
     * @param url 原始URL（包含占位符）
     * @param taoUserIdValue
     * @param deviceCodeValue
     * @param imeiValue
     * @param refIdValue
     * @param channelIdValue
     */
    private fun fillUrlParams(
        url: String,
        taoUserIdValue: String,
        deviceCodeValue: String,
        imeiValue: String,
        refIdValue: String,
        channelIdValue: String
    ): String {

        // 替换占位符
        return url.replace("\${user_id}", taoUserIdValue)
            .replace("\${imei}", deviceCodeValue)
            .replace("\${oaid}", imeiValue)
            .replace("\${refId}", refIdValue)
            .replace("\${cid}", channelIdValue)
    }

    private fun showRewardDialog(score: Int, text: String, callback: () -> Unit) {
        // 弹出奖励界面
        val rewardDialog = RewardDialog(requireContext())
        // The text is the button label; the lambda runs only on confirm, through
        // ConfirmDialogCallback.
        rewardDialog.setScore(score)
        rewardDialog.setText(text)
        rewardDialog.setCallback(ConfirmDialogCallback(callback))
        rewardDialog.show()
    }

    private fun showScoreDialog(score: Int) {
        // 弹出积分签到界面
        val scoreDialog = ScoreDialog(requireActivity())
        scoreDialog.setScore(score)
        scoreDialog.show()
    }

    /**
     * 分发任务
     * @param missionInfo 任务数据
     */
    fun dispatchTask(missionInfo: MissionInfo?) {
        // Clearing delay stops an earlier launch timestamp from paying for this new task in
        // onResume.
        lastTaskData = missionInfo
        delay = 0
        val data = lastTaskData
        when (data?.refId) {
            RefidType.TASK_EXCITED_VIDEO.refId -> {
                //执行激励任务
                toWatchVideo(data)
            }

            // The null check is needed only for smart casting, since a matched refId already means
            // data is non-null.
            RefidType.TASK_FULL_AD.refId -> {
                //执行全屏广告任务
                if (data != null) {
                    showFullAdTask(data)
                }
            }

            RefidType.HZML_NOV.refId -> {
                //执行文章任务
                sendArticleRequest()
            }

            // Only opens Alipay; this path sets no timestamp and submits no score.
            RefidType.TASK_ALIPAY.refId -> {
                //执行支付宝跳转
                ScoreFormatter.openAlipay(requireContext())
            }

            RefidType.TAOBAO_SHANGOU.refId -> {
                //执行淘宝任务
                openTaobaoUrl(data?.url ?: "")
            }

            RefidType.YU_YUE_TUI2.refId,
            RefidType.YU_YUE_TUI3.refId,
                -> {
                //执行预约推任务
                openAppointmentWeb(data?.url ?: "", data?.name ?: "", data?.refId ?: "")
            }

            else -> {
                // With null data nothing happens; refIds containing alipay are skipped, and other
                // tasks open only when they have a non-blank url.
                if (data != null) {
                    if (data.refId?.contains("alipay") == true) {
                        // 支付宝类任务在此不做处理
                    } else {
                        if (!data.url.isNullOrBlank()) {
                            //执行H5跳转
                            AdNavigator.open(
                                ctx = requireContext(),
                                id = data.id,
                                url = data.url ?: "",
                                name = data.name,
                                type = WebViewActivityType.POINTS_TASK.value
                            )
                        }
                    }
                }
            }
        }
        LogUtil.d(logTag, "refId: ${data?.refId}")
    }

    /**
     * 提交积分
     *
     * @param parm 任务数据
     */
    protected fun submitScore(parm: AddScoreParm) {
        // Stored before the request so the baseResult observer can read which task the answer
        // belongs to.
        scoreParmTemp = parm
        // The raw adId is parsed by AppStateUtil and sent along with the parm.
        val adIdParam = AppStateUtil.parseAdId(parm.adId)
        commonVM.requestScore(parm, adIdParam)
    }

    override fun onResume() {
        LogUtil.d(logTag, "onResume")
        // Closes a loading dialog left open by an external launch, such as openTaobaoUrl.
        loading?.dismiss()
        when (lastTaskData?.refId) {
            // The article task is checked on every resume; delay, which each check clears, stops
            // it from paying twice.
            RefidType.HZML_NOV.refId -> {
                //执行文章任务积分
                execTimeOutTaskScore(TaskType.HZML_NOV.code)
            }

            RefidType.TAOBAO_SHANGOU.refId -> {
                //执行淘宝任务积分
                if (isRunTask) {
                    isRunTask = false
                    execTimeOutTaskScore(TaskType.TAOBAO_SHANGOU.code)
                }
            }

            else -> {
            }
        }
        super.onResume()
    }

    override fun onStop() {
        LogUtil.d(logTag, "onStop")
        // Leaving for another app stops the fragment, which allows the next onResume to check the
        // Taobao timeout.
        isRunTask = true
        super.onStop()
    }


    override fun onDestroyView() {
        // Releases both ad loaders with the view and clears delay, so a new view starts with no
        // pending timeout.
        mediationAd.destroyAd()
        startAd.destroyAd()
        delay = 0
        super.onDestroyView()
    }

}
