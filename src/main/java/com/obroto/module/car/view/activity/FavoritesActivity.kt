/*
 * Shows the user's saved questions as per-chapter totals, along with an overall count and a count
 * of questions saved since the start of today. Each resume reloads the list from the collection
 * view model as a flow, and every emission recomputes the today subset and the chapter groups
 * before redrawing. The two counters open a favorites exam: the saved question ids are resolved
 * through the question view model, then passed to the exam screen. Clearing runs a clear request
 * first and deletes local records only after it succeeds, then reloads.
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
import com.obroto.lib.common.util.TimeUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ViewVisibilityUtils
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.ExamType
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.module.car.databinding.ActivityFavoritesBinding
import com.obroto.module.car.view.adapter.CategoryItemAdapter
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesActivity : BindingActivity<ActivityFavoritesBinding>(), View.OnClickListener, AdapterView.OnItemClickListener {
    private var loadingDialog: LoadingDialog? = null
    private var adapter: CategoryItemAdapter? = null
    private val collectionViewModel: CollectionViewModel by viewModel()
    private val questionViewModel: QuestionViewModel by viewModel()
    /**
     * Replaced whole on every emission of the collection flow; the other two lists below are
     * always derived from it.
     */
    private var favorites: List<CollectionEntity> = emptyList()
    /**
     * Subset of favorites whose createTime is at or after the start of today.
     */
    private var recentFavorites: List<CollectionEntity> = emptyList()
    /**
     * One entry per distinct chapter, with the count of favorites in that chapter as a string.
     */
    private var categories: List<CategoryInfo> = emptyList()

    override fun onClick(view: View) {
        when (view) {
            binding.mIvBack -> finish()
            binding.mClToday -> {
                //今日相关操作
                if (recentFavorites.isNotEmpty()) {
                    // Only questions saved today are sent, in the order they appear in favorites.
                    openRegularExam(recentFavorites.map { it.qid })
                }
            }
            binding.mTvList -> {
                if (favorites.isNotEmpty()) {
                    openRegularExam(favorites.map { it.qid })
                }
            }
            binding.mFlClear -> {
                //点击清除全部操作
                        if (favorites.isNotEmpty()) {
                        this.deleteAll()
                        }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        // setupViews must run here, before onResume calls initData, so that adapter is non-null
        // when updateUi refreshes it.
        initExtras()
        initObservers()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the counts reflect changes made while another screen was
        // open, such as returning from an exam.
        initData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFavoritesBinding {
        return ActivityFavoritesBinding.inflate(inflater)
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(this)
        adapter = CategoryItemAdapter(this, this)
        binding.mRvList.layoutManager = LinearLayoutManager(this)
        binding.mRvList.adapter = adapter
        binding.mRvList.setHasFixedSize(true)
        binding.mIvBack.setOnClickListener(this)
        binding.mClToday.setOnClickListener(this)
        binding.mTvList.setOnClickListener(this)
        binding.mFlClear.setOnClickListener(this)
    }


    private fun initObservers() {

    }


    private fun initExtras() {

    }

    fun initData() {
        lifecycleScope.launch {
            val uid = App.getInstance().loginData?.al?.uid
            // The lookup key is the uid, the current subject code and the car model joined with no
            // separator.
            collectionViewModel.getCollectionList(1, "${uid}${App.getInstance().currentSubject().code}${AppSettings.getCarModel()}")
                .collect {
                    // Taken on each emission rather than once, so a list that arrives after
                    // midnight is measured against the new day.
                    val todayStart = TimeUtil.startOfToday()

                    favorites = it
                    recentFavorites =
                        favorites.filter { it.createTime >= todayStart }


                    // groupBy keeps chapters in first-seen order; for chapters A, B, A the result
                    // is A with total "2", then B with total "1".
                    val grouped = favorites.groupBy { it.chapter }
                    categories = grouped.map { entry ->
                        CategoryInfo(
                            chapter = entry.key,
                            total = entry.value.size.toString()
                        )
                    }
                    updateUi()
                }
        }
    }

    private fun updateUi() {
        binding.mTvTotalCount.text = favorites.size.toString()
        binding.mTvTodayCount.text = recentFavorites.size.toString()
        // The clear button is shown only while there is something to clear.
        if(favorites.isNotEmpty()) {
            ViewVisibilityUtils.show(binding.mFlClear)
        }else{
            ViewVisibilityUtils.hide(binding.mFlClear)
        }
        // The empty-state view and the list are passed along with the data so the adapter can
        // handle an empty categories list.
        adapter?.refreshData(categories, binding.mFlNoData,binding.mRvList)
    }

    /**
     * 跳转到答题页面
     */
    fun openRegularExam(ids: List<String>) {
        lifecycleScope.launch {
            // Only a Success result acts; any other result starts no exam and shows no message.
            questionViewModel.getFromCacheByIds(ids).collect { res ->
                if (res is HttpResult2.Success) {
                    // Each question keeps only its id and rtime. A null data list becomes empty,
                    // and the exam is still started with it.
                    val questions = res.data?.map { questionInfo ->
                        QuestionInfo(
                            id = questionInfo.id,
                            rtime = questionInfo.rtime
                        )
                    } ?: emptyList()

                    RegularExamActivity.start(
                        this@FavoritesActivity,
                        type = ExamType.FAVORITES.modeId,
                        questions = questions
                    )
                }
            }
        }
    }



    /**
     * 删除全部功能
     */
    private fun deleteAll(){
      val uid = App.getInstance().loginData?.al?.uid ?: ""
      val type = AppSettings.getCarModel()
        lifecycleScope.launch {
            // Loading shows the dialog, and each of the other three results dismisses it.
            collectionViewModel.clear(1,uid,App.getInstance().currentSubject().code,type).collect { result ->
                when (result) {
                    is HttpResult2.Success<*> -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show("操作成功")
                        // Local records are deleted only after the clear request succeeds, so an
                        // Error or Failure leaves the saved list unchanged.
                        collectionViewModel.deleteAll(1,uid,App.getInstance().currentSubject().code,type)
                        // Reloads the list so the counters and the chapter list show the cleared
                        // state.
                        initData()
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.message)
                    }

                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.error)
                    }

                    is HttpResult2.Loading -> {
                        loadingDialog?.show()
                    }
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }


    companion object ActivityLauncher {
        /**
         * Launches this screen from any activity; no extras are passed.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, FavoritesActivity::class.java)
            activity.startActivity(intent)
        }

    }
}
