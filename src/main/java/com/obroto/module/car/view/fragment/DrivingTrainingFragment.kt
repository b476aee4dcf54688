/*
 * Shows driving-exam practice progress for one exam type and turns taps into navigation to the
 * practice screens. When the view is created, the fragment registers click listeners and starts
 * collecting the shared view model's masterData map. Each emission picks the entry for this
 * fragment's type, stores it in masterInfo and redraws the progress bars and statistics. loadData
 * shows the ad container and loads a feed ad into it, and onDestroyView releases that ad. Every
 * click is refused with a login tip unless the app reports a logged-in user.
 */
package com.obroto.module.car.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.ad.FeedExpressAdUtil
import com.obroto.lib.common.ad.TTAdEnum
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BaseFragment
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.CarMasterInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.http.vmx.DrivingViewModel
import com.obroto.module.car.databinding.FragmentDrivingTrainingBinding
import com.obroto.module.car.view.activity.ExamRecordsActivity
import com.obroto.module.car.view.activity.FavoritesActivity
import com.obroto.module.car.view.activity.MockExamActivity
import com.obroto.module.car.view.activity.RegularExamActivity
import com.obroto.module.car.view.activity.TopicPracticeActivity
import com.obroto.module.car.view.activity.WrongQuestionsActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.ceil

class DrivingTrainingFragment : BaseFragment<FragmentDrivingTrainingBinding>(), View.OnClickListener {
    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: String) = DrivingTrainingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
            }
        }
    }

    /**
     * Read lazily from the argument set by newInstance, so it must not be accessed before
     * arguments are attached.
     */
    private val type: String by lazy { arguments?.getString(ARG_TYPE).orEmpty() }
    /**
     * Scoped to the host activity, so sibling fragments of other types observe the same masterData
     * map and each keeps only its own entry.
     */
    private val viewModel by sharedViewModel<DrivingViewModel>()
    /**
     * Stays null until a matching emission arrives, and onClick then falls back to index 0.
     */
    private var masterInfo: CarMasterInfo? = null

    private val adUtil = FeedExpressAdUtil()

    override fun inflateBinding(inflater: LayoutInflater): FragmentDrivingTrainingBinding =
        FragmentDrivingTrainingBinding.inflate(inflater)

    override fun requiresLogin() = false

    private fun initView() {
        binding.mFl1.setOnClickListener(this)
        binding.mFl2.setOnClickListener(this)
        binding.mFl3.setOnClickListener(this)
        binding.mLl1.setOnClickListener(this)
        binding.mLl2.setOnClickListener(this)
        binding.mLl3.setOnClickListener(this)

        subscribeUi()
        initData()
    }

    private fun initData() {}

    private fun subscribeUi() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.masterData.collect(MasterInfoCollector(this@DrivingTrainingFragment))
        }
    }

    private class MasterInfoCollector(private val fragment: DrivingTrainingFragment) : FlowCollector<Map<String, CarMasterInfo>> {
        override suspend fun emit(value: Map<String, CarMasterInfo>) {
            fragment.handleMasterInfo(value)
        }
    }

    private fun handleMasterInfo(map: Map<String, CarMasterInfo>) {
        // A map without this type's key is ignored, which leaves the previous masterInfo and the
        // displayed progress unchanged.
        val info = map[type] ?: return
        masterInfo = info
        refreshProgress(info)
    }

    override fun onDestroyView() {
        // The ad is released before the base class tears down the view that holds it.
        adUtil.destroyAd()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun loadData() {
        //初始化广告
        loadFeedExpressAd()
    }

    /**
     * 加载信息流广告
     */
    private fun loadFeedExpressAd() {
        try {
            // 显示广告布局
            ViewVisibilityUtils.visible(binding.mLlAd)

            // The catch also covers requireActivity throwing when the fragment is detached; the
            // error is only logged and the ad layout stays visible.
            adUtil.loadFeedAd(
                requireActivity(),
                binding.mFlAd,
                TTAdEnum.FEED_EXPRESS_AD.id,
                AdLoadCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(TAG, "loadFeedExpressAd error: $e")
        }
    }

    /**
     * 广告加载回调
     */
    private class AdLoadCallback : FeedExpressAdUtil.FeedAdCallback {
        override fun onAdLoadSuccess() {
        }

        override fun onAdLoadFail(message: String?) {
        }
    }

    //更新进度
    private fun refreshProgress(masterData: CarMasterInfo) {
        with(binding) {
            // orderProgress is displayed one higher than stored, so orderProgress 9 with total 200
            // shows "10/200".
            mTvTotal.text = "${masterData.orderProgress + 1}/${masterData.total}"
            // 计算顺序练习的百分比
            mOrderProgress.max = 100
            // With orderProgress 9 and total 200, (9 + 1) * 100 / 200 gives 5.
            val orderProgressValue = if (masterData.total > 0) {
                ((masterData.orderProgress + 1).toDouble() * 100 / masterData.total).toInt()
            } else 0
            // 确保进度反馈有进展
            val finalOrderProgressValue = if (masterData.orderProgress >= 0 && orderProgressValue < 1) {
                1
            } else {
                orderProgressValue
            }
            // A computed 99 is shown as 98, while 100 and every other value pass through
            // unchanged.
            mOrderProgress.progress = if (finalOrderProgressValue == 99) 98 else finalOrderProgressValue

            // 计算专项练习的百分比
            mTopicProgress.max = 100
            // Unlike the order bar, topicProgress gets no +1 offset, and the minimum of 1 below
            // applies only once topicProgress is above 0.
            val topicProgressValue = if (masterData.chapterTotal > 0) {
                (masterData.topicProgress * 100 / masterData.chapterTotal).toInt()
            } else 0
            // 确保进度反馈有进展
            val finalTopicProgressValue = if (masterData.topicProgress > 0 && topicProgressValue < 1) {
                1
            } else {
                topicProgressValue
            }
            mTopicProgress.progress = if (finalTopicProgressValue == 99) 98 else finalTopicProgressValue
            mExamProgress.max = 100
            mExamProgress.progress = 50
            // completedRate is divided by completedCount and scaled to a percentage; completedRate
            // 3 over 4 completed exams gives 75%, and no completed exams gives 0%.
            val examRate = if (masterData.completedCount > 0) {
                (masterData.completedRate.toDouble() / masterData.completedCount * 100).toInt()
            } else {
                0
            }
            mTvCompleted.text = "${masterData.completedCount}"
            // completedTime is divided by 60 and rounded up, so 61 shows as 2 and 0 shows as 0.
            mTvTime.text = "${ceil(masterData.completedTime.toDouble() / 60).toInt()}"
            mTvRate.text = "${examRate}%"
        }
    }

    override fun onClick(v: View) {
        // This login check runs before any navigation, so none of the six targets opens for a
        // logged-out user.
        if (!App.getInstance().isLogin()) {
            showLoginTip()
            return
        }

        when (v) {
            // Sequence practice resumes at the stored orderProgress, or at 0 if no matching data
            // has arrived yet.
            binding.mFl1 -> RegularExamActivity.start(requireActivity(), ExamType.SEQUENCE_PRACTICE.modeId, index = masterInfo?.orderProgress ?: 0)
            binding.mFl2 -> MockExamActivity.start(requireActivity())
            binding.mFl3 -> TopicPracticeActivity.start(requireActivity())
            binding.mLl1 -> WrongQuestionsActivity.start(requireActivity())
            binding.mLl2 -> ExamRecordsActivity.launch(requireActivity())
            binding.mLl3 -> FavoritesActivity.start(requireActivity())
        }
    }
}
