/*
 * Fetches a category list over HTTP, fills each chapter's progress from the local database on
 * success, and emits the result once on the IO dispatcher. It also saves statistics in the
 * background and then posts a sticky timestamp event. Both methods use the database passed to the
 * constructor.
 */
package com.obroto.lib.coremodel.http.vmx

import api.CategoryApi
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.data.bean.CategoryInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import config.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TopicViewModel(private val db: AppDatabase) : BaseViewModel() {

    /**
     * Returns a cold flow, so each collection repeats the request and the database read.
     */
    fun getCategoryList(
        subject: String,
        type: String
    ): Flow<HttpResult2<BaseReq<List<CategoryInfo>>>> {
        return flow {
            val result = CoroutineHttp.getInstance().request(CategoryApi::class.java, ApiConfig.baseUrl) {
                fetchCategories(subject, type)
            }
            if (result is HttpResult2.Success) {
                // Merge the locally stored progress into each chapter, keyed by subject + type + chapter
                runCatching {
                    // Database errors are swallowed here, so the network result is still emitted;
                    // associateBy keeps the last row when ids repeat.
                    val questionProgressMap = db.questionProgressDao().getAll().associateBy { it.id }
                    result.value?.data?.forEach {
                        // For example, subject "math", type "a" and chapter 2 give the key
                        // "matha2".
                        val key = subject + type + it.chapter
                        val inDb = questionProgressMap[key]
                        // Chapters with no stored row get 0.
                        it.progress = inDb?.progress ?: 0
                    }
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    fun inc(subject: String, type: String, count: Int = 0, success: Int = 0, time: Int = 0) {
        // The work runs on GlobalScope, so it continues after this view model is cleared.
        GlobalScope.launch {
            runCatching {
                db.todayStatisticDao().saveStatistic(
                    subject + type,
                    count, success, time
                )
            }
            // Notify listeners even when saving failed
            EventBus.postSticky(GlobalScope, TimestampEvent(System.currentTimeMillis()))
        }
    }
}
