/*
 * Lists practice categories for the current subject and car model and opens a topic-practice exam
 * for the tapped one. The list is fetched through TopicViewModel on each onResume and handed to
 * TopicItemAdapter, which reports taps back through onItemClick. The tapped item's chapter and
 * progress become the data and start index passed to RegularExamActivity.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obroto.lib.common.app.App
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.TopicViewModel
import com.obroto.module.car.databinding.ActivityTopicPracticeBinding
import com.obroto.module.car.view.adapter.TopicItemAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 专项练习页面
 */
class TopicPracticeActivity : BindingActivity<ActivityTopicPracticeBinding>(),
    AdapterView.OnItemClickListener {

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TopicPracticeActivity::class.java))
        }
    }

    private val viewModel: TopicViewModel by viewModel()
    private var adapter: TopicItemAdapter? = null

    private lateinit var loadingDialog: LoadingDialog

    override fun inflateBinding(inflater: LayoutInflater): ActivityTopicPracticeBinding =
        ActivityTopicPracticeBinding.inflate(inflater)

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        // The activity is passed as the click listener, so taps land in onItemClick.
        adapter = TopicItemAdapter(this, this)
        binding.mRvList.layoutManager = LinearLayoutManager(this)
        binding.mRvList.adapter = adapter
        binding.mRvList.setHasFixedSize(true)
        binding.mIvBack.setOnClickListener(::onBackClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
        setupOptional()
    }

    private fun setupOptional() {
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A tap before the adapter exists, or on a position with no item, is ignored.
        val item = adapter?.getItem(position) ?: return
        val chapter = item.chapter
        // RegularExamActivity receives chapter as intentData and also uses it as the key when
        // saving topic progress. progress becomes the start index it uses if ids have to be loaded
        // there.
        RegularExamActivity.start(
            this,
            ExamType.TOPIC_PRACTICE.modeId,
            chapter,
            index = item.progress
        )
    }

    private fun onBackClick(v: View) = finish()

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list each time the page comes back,
        // for example after the exam it launched is closed, so item progress is read again.
        initData()
    }

    fun initData() {
        // Each call starts a new collection of the flow in lifecycleScope, which is tied to this
        // activity's lifecycle.
        lifecycleScope.launch {
            viewModel.getCategoryList(App.getInstance().currentSubject().code, AppSettings.getCarModel())
                .collect { categoryListCollector(it) }
        }
    }

    /**
     * Success replaces the adapter data only when both the response and its inner data are
     * non-null. Error shows its message as a toast, and any other result is ignored.
     */
    private fun categoryListCollector(result: HttpResult2<BaseReq<List<CategoryInfo>>>) {
        if (result is HttpResult2.Success) {
            result.data?.data?.let { adapter?.setData(it) }
        } else if (result is HttpResult2.Error) {
            ToastUtil.show(result.message)
        }
    }
}
