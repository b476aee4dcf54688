/*
 * A bottom sheet that lays out question ids in a six-column grid, with done, correct and wrong
 * counts and a favorite toggle for the current question. onViewCreated calls initViews to wire the
 * listeners and the grid, then refreshData to fill counts, the star and the adapter. A star tap
 * runs toggleFavorite, which sends the change through questionViewModel and, only on success,
 * updates the local collection store through collectionViewModel, swaps in fresh maps and repaints
 * the star. A grid tap hands the chosen id to onItemClick and closes the sheet.
 */
package com.obroto.module.car.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.obroto.lib.common.R
import com.obroto.lib.common.app.App
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.common.util.ResourceUtil
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.view.dialog.AbsBottomDialogFragment
import com.obroto.lib.coremodel.data.enums.QuestionAction
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.module.car.databinding.DlgSelectQuestionBinding
import com.obroto.module.car.view.adapter.SelectQuestionAdapter
import com.obroto.module.car.view.data.AnswerRecordItem

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import stats.AnswerStats

/**
 * ids is indexed by grid position and currentPosition must be a valid index into it, since
 * refreshData and toggleFavorite read ids[currentPosition]; mAnswerRecords and mFavorites are
 * keyed by question id.
 */
class SelectQuestionDialog(
    private val ids: List<String>,
    var mAnswerRecords: Map<String, AnswerRecordItem>,
    private val currentPosition: Int,
    var mFavorites: Map<String, CollectionEntity>,
    private val onItemClick: (String) -> Unit,
    private val onUpdateStar: () -> Unit
) : AbsBottomDialogFragment<DlgSelectQuestionBinding>(), AdapterView.OnItemClickListener,
    View.OnClickListener {

    /** The one the framework rebuilds a shown grid with, after a rotation or a restore (see onCreate). */
    constructor() : this(emptyList(), emptyMap(), 0, emptyMap(), {}, {})

    /**
     * Stays null until initViews runs, hence the safe calls in refreshData.
     */
    private var adapter: SelectQuestionAdapter? = null

    /**
     * Koin's sharedViewModel resolves the hosting activity's instance, so both view models are the
     * ones the exam screen already uses.
     */
    private val questionViewModel: QuestionViewModel by sharedViewModel()

    private val collectionViewModel: CollectionViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater): DlgSelectQuestionBinding {
        return DlgSelectQuestionBinding.inflate(inflater)
    }

    private fun initViews() {
        getBinding().mIncAnswer.mLlStar.setOnClickListener(this)
        getBinding().mIncAnswer.mLlCount.setOnClickListener(this)
        adapter = SelectQuestionAdapter(context, this)
        // With six columns, position 13 falls in the third row, second column.
        getBinding().mRvId.layoutManager = GridLayoutManager(context, 6)
        getBinding().mRvId.adapter = adapter
    }

    private fun refreshData() {
        getBinding().mIncAnswer.mTvCount.text = "/${ids.size}"
        // Shows the one-based position beside the total, so position 4 of 20 ids reads 5 and /20.
        getBinding().mIncAnswer.mTvDoneCount.text = (currentPosition + 1).toString()
        getBinding().mIncAnswer.mTvSuccessCount.text = AnswerStats.correctCount(mAnswerRecords).toString()
        getBinding().mIncAnswer.mTvErrorCount.text = AnswerStats.wrongCount(mAnswerRecords).toString()
        val qid = ids[currentPosition]
        // With no record for the current id the star is left as the layout draws it and
        // onUpdateStar is not called.
        mAnswerRecords[qid]?.let { updateFavoriteButton(it.isFavorite) }
        adapter?.setAnswerRecords(mAnswerRecords)
        adapter?.setSelectedPosition(currentPosition)
        adapter?.setData(ids)
        scheduleScrollToCurrent()
    }

    /**
     * Posting defers the scroll until after the pending layout pass, once the adapter's new data
     * has been laid out.
     */
    private fun scheduleScrollToCurrent() {
        getBinding().mRvId.post {
            val lm = getBinding().mRvId.layoutManager
            if (lm is GridLayoutManager) {
                lm.scrollToPosition(currentPosition)
            }
        }
    }

    private fun toggleFavorite() {
        val qid = ids[currentPosition]
        // Without a record there is nothing to flip, so the tap does nothing.
        val record = mAnswerRecords[qid] ?: return
        // The target state is fixed before the request; local state changes only if the request
        // succeeds.
        val isFavorite = !record.isFavorite

        lifecycleScope.launch {
            val subject = AppSettings.getCarModel()
            val carType = App.instance().currentSubject().code
            val collectTp = 1
            val action = if (isFavorite) QuestionAction.ADD else QuestionAction.DELETE
            val userId = App.instance().getLoginData()?.al?.uid

            questionViewModel.sendCollection(
                carType,
                subject,
                qid,
                action
            ).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> {}
                    is HttpResult2.Success -> {
                        // Local collection ids combine user, car type, subject, collect type and question id
                        if (isFavorite) {
                            // The id repeats the one deleteById builds below, so a removal matches
                            // the row inserted here; for uid u1, car type c, subject s and
                            // question q9 it reads u1cs1q9, and a null uid becomes the text null
                            // in both.
                            val collectionEntity = CollectionEntity(
                                "${userId}${carType}${subject}${collectTp}${qid}",
                                collectTp,
                                "${userId}${carType}${subject}",
                                record.questionEntity.chapter,
                                qid,
                                System.currentTimeMillis()
                            )
                            // A new map replaces the old one, so the map the caller passed in
                            // keeps its entries; the updated map is readable through the public
                            // property.
                            mFavorites = mFavorites.toMutableMap().apply { put(qid, collectionEntity) }
                            collectionViewModel.insert(collectionEntity)
                        } else {
                            mFavorites = mFavorites.toMutableMap().apply { remove(qid) }
                            collectionViewModel.deleteById("${userId}${carType}${subject}${collectTp}${qid}")
                        }
                        // record is the same object held in the caller's map, so that map sees the
                        // new flag even though the map itself was copied.
                        record.isFavorite = isFavorite
                        mAnswerRecords = mAnswerRecords.toMutableMap().also {
                            it[qid] = record
                        }
                        updateFavoriteButton(record.isFavorite)
                    }
                    is HttpResult2.Failure -> {
                        // Failure and error only show a toast, leaving the records, favorites and
                        // star unchanged.
                        ToastUtil.show(result.exception)
                    }
                    is HttpResult2.Error -> {
                        ToastUtil.show(result.message)
                    }
                }
            }
        }
    }

    /**
     * Also fires onUpdateStar whenever the star is painted, including on the first refresh when
     * the sheet opens.
     */
    private fun updateFavoriteButton(isFavorite: Boolean) {
        if (isFavorite) {
            getBinding().mIncAnswer.mIvStar.setBackgroundResource(R.mipmap.ic_car_star)
            getBinding().mIncAnswer.mTvStar.text = "取消"
            getBinding().mIncAnswer.mTvStar.setTextColor(ResourceUtil.getColor(R.color.color_FF7B85))
        } else {
            getBinding().mIncAnswer.mIvStar.setBackgroundResource(R.mipmap.ic_car_star_border)
            getBinding().mIncAnswer.mTvStar.text = "收藏"
            getBinding().mIncAnswer.mTvStar.setTextColor(ResourceUtil.getColor(R.color.color_9E9E9E))
        }
        onUpdateStar()
    }

    override fun onConfigureParams(lp: WindowManager.LayoutParams?) {
        super.onConfigureParams(lp)
        // Stretches the sheet to the full screen width.
        lp?.width = ScreenUtil.getScreenWidth(requireContext())
    }

    override fun onClick(view: View?) {
        // Clicks from any other view fall through and are ignored.
        when (view) {
            getBinding().mIncAnswer.mLlStar -> toggleFavorite()
            getBinding().mIncAnswer.mLlCount -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt grid has lost its questions and callbacks: it closes, and the exam's count
        // bar opens a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        refreshData()
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The adapter position maps straight onto ids; the callback runs before the sheet closes.
        onItemClick(ids[position])
        dismiss()
    }
}
