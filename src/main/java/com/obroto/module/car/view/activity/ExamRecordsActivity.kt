/*
 * Displays the signed-in user's exam records and a summary of them. onCreate first builds the
 * views and fills the avatar and name from App's user. It then collects viewModel.getRecords
 * inside lifecycleScope, and each HttpResult2 it emits updates the loading dialog, the list or a
 * toast. initViews must run before initData, because the result handlers use loadingDialog and
 * adapter, which start null and are only assigned there.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.HighlightUtils
import com.obroto.lib.common.util.ImageUtils
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.RecordInfo
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.RecordViewModel
import com.obroto.module.car.databinding.ActivityExamRecordsBinding
import com.obroto.module.car.view.adapter.RecordItemAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ExamRecordsActivity : BindingActivity<ActivityExamRecordsBinding>() {

    /**
     * Starts this screen with no extras, since everything it shows is loaded in onCreate.
     */
    companion object ExamRecordsLauncher {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, ExamRecordsActivity::class.java))
        }
    }

    private val viewModel: RecordViewModel by viewModels()

    private var loadingDialog: LoadingDialog? = null
    private var adapter: RecordItemAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityExamRecordsBinding {
        return ActivityExamRecordsBinding.inflate(inflater)
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        adapter = RecordItemAdapter(this)

        binding.mRvList.apply {
            layoutManager = LinearLayoutManager(this@ExamRecordsActivity)
            setAdapter(this@ExamRecordsActivity.adapter)
            setHasFixedSize(true)
        }
        binding.mIvBack.setOnClickListener {
            finish()
        }

        // Opens MockExamActivity and finishes this screen, so going back from there skips the
        // records list.
        binding.mCbCheck.setOnClickListener {
            MockExamActivity.start(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // The order matters: the views, adapter and dialog must exist before initData's collector
        // can deliver results to them.
        initViews()
        loadUserInfo()
        initData()
        initObservers()
    }

    private fun loadUserInfo() {
        val user = App.getInstance().getUserInfo()
        // With no user, the avatar and name keep whatever the layout gives them.
        if (user != null) {
            ImageUtils.getInstanceLazy().loadImageWithError(
                this,
                binding.mSivAvatar,
                user.img,
                R.mipmap.ic_avatar_place_holder
            )
            binding.mTvName.text = user.name
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // The car model from AppSettings is the second argument to getRecords, and the current
            // subject's code is the first.
            val subject = AppSettings.getCarModel()
            viewModel.getRecords(App.getInstance().currentSubject().code, subject).collect {
                when (it) {
                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }

                    is HttpResult2.Success -> {
                        loadingDialog?.dismiss()
                        val req = it.data
                        // A null body or null list is replaced by an empty list, so refreshData
                        // and updateScoreSummary always get a non-null list.
                        var list = req?.data
                        if (list == null) {
                            list = emptyList()
                        }
                        adapter?.refreshData(list, binding.mFlNoData, binding.mRvList)
                        updateScoreSummary(list)
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(it.message)
                    }

                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(it.error)
                    }
                }
            }
        }
    }

    /**
     * Finds the highest score by a linear scan seeded with the first item: scores 80, 95 and 90
     * give 95. An empty list keeps 0, so the text shows a best of 0 and a count of 0.
     */
    private fun updateScoreSummary(list: List<RecordInfo>) {
        var maxScore = 0
        if (list.isNotEmpty()) {
            maxScore = list[0].score
            for (item in list) {
                if (maxScore < item.score) {
                    maxScore = item.score
                }
            }
        }
        // The score's digits are passed as the highlight target, so the number inside the sentence
        // is drawn in color_FF7B85.
        HighlightUtils.setHighlightText(
            binding.mTvScore,
            ResourceUtil.getColor(R.color.color_FF7B85),
            "您的最好成绩${maxScore}分",
            maxScore.toString()
        )
        // The count is the size of the list the server returned.
        binding.mTvCount.text = "已累计考试${list.size}次"
    }

    /**
     * Has no body, and is called last in onCreate.
     */
    private fun initObservers() {}
}
