/*
 * Loads question data for a subject, type and chapter, and sends progress and per-question
 * actions. It prefers rows in the local database reached through AppDatabase DAOs, and fetches
 * missing or outdated ones from the server through CategoryApi. Each flow-returning method emits
 * Loading first and then its result, except sendWrong, which emits only the server result.
 * saveProgress launches its own coroutine, writes progress, then posts a sticky timestamp event.
 */
package com.obroto.lib.coremodel.http.vmx

import api.CategoryApi
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.TimestampEvent
import com.obroto.lib.coremodel.data.bean.QuestionInfo
import com.obroto.lib.coremodel.data.enums.QuestionAction
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.QuestionEntity
import com.obroto.lib.coremodel.db.entity.QuestionProgressEntity
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import config.ApiConfig
import core.AppContextHolder
import helper.HashUtils
import cache.ImageCache

class QuestionViewModel(private var db: AppDatabase) : BaseViewModel() {
    fun getFromCacheByIds(ids: List<String>) = flow {
        emit(HttpResult2.Loading)
        // A failing DAO read is treated the same as an empty cache.
        var collections = try {
            db.questionDao().getByIds(ids)
        } catch (_: Throwable) {
            listOf<QuestionEntity>()
        }
        // nothing cached: fall back to placeholder entities for the requested ids
        if (collections.isEmpty()) {
            // Placeholder entities carry only the requested id, so callers still get one entry per
            // id.
            collections = ids.map { QuestionEntity(it) }
        }
        emit(HttpResult2.Success(data = collections))
    }

    fun getIds(
        exam: Boolean,
        subject: String,
        type: String,
        chapter: String?
    ) = flow {
        emit(HttpResult2.Loading)
        val ret =
            CoroutineHttp.getInstance().request(CategoryApi::class.java, ApiConfig.baseUrl) {
                // The exam flag picks the endpoint, and chapter is ignored for exams.
                if (exam) {
                    getExamIds(subject, type)
                } else {
                    getIdsByChapter(subject, type, chapter)
                }
            }
        emit(ret)

    }

    fun getList(ids: List<QuestionInfo>):
            Flow<HttpResult2<List<QuestionEntity>>> =
        flow {
            emit(HttpResult2.Loading)
            // Keyed by id, so a duplicate id keeps the last rtime given. The insertion-ordered map
            // keeps the result in first-seen input order.
            val map = mutableMapOf<String, QuestionEntity>()
            ids.forEach {
                map[it.id] = QuestionEntity(it.id, rtime = it.rtime)
            }
            val dbList = try {
                db.questionDao().getByIds(map.keys.toList())
            } catch (_: Throwable) {
                listOf<QuestionEntity>()
            }
            val fromDbList = mutableListOf<QuestionEntity>()
            dbList.forEach {
                // A cached row is reused only if its rtime equals the requested one. For example,
                // cached 5 and requested 6 means the row is dropped and refetched.
                if (it.rtime == map[it.id]?.rtime) {
                    fromDbList.add(it)
                    return@forEach
                }
                //从数据库删除
                try {
                    db.questionDao().delete(it.id)
                    ImageCache.download(AppContextHolder.getAppContext(), HashUtils.hash(it.picture))
                    ImageCache.download(AppContextHolder.getAppContext(), it.pic)
                } catch (_: Throwable) {
                }
            }

            fromDbList.forEach {
                map[it.id] = it
            }

            //把缺失的记录向服务器获取
            val q = map.filter { "" == it.value.question }.map { it.key }.toList()
            if (q.isNotEmpty()) {
                val ret = CoroutineHttp.getInstance()
                    .request(CategoryApi::class.java, ApiConfig.baseUrl) {
                        getQuestionsByIds(q)
                    }
                // On a non-success result this is null, so placeholders with empty questions stay
                // in the output and nothing is saved.
                val list = (ret as? HttpResult2.Success)?.data?.data
                list?.forEach { q ->
                    map[q.id] = q
                }
                //保存到数据库
                try {
                    list?.let { db.questionDao().insert(it) }
                } catch (_: Throwable) {
                }
            }
            emit(HttpResult2.Success(data = map.values.toList()))
        }.flowOn(Dispatchers.IO)

    fun saveProgress(subject: String, type: String, chapter: String? = "", progress: Int) {
        // GlobalScope keeps the work alive past this view model's lifecycle.
        GlobalScope.launch {
            try {
                // The key concatenates the parts, so a null chapter becomes the text "null". For
                // example, math, a and null give "mathanull".
                db.questionProgressDao().insert(
                    QuestionProgressEntity(
                        id = "$subject$type$chapter",
                        progress = progress
                    )
                )
            } catch (_: Throwable) {

            }
            // Posted even when the insert failed.
            EventBus.postSticky(GlobalScope, TimestampEvent(System.currentTimeMillis()))
        }
    }

    fun sendCollection(subject: String, type: String, qid: String, action: QuestionAction) = flow {
        emit(HttpResult2.Loading)
        val ret = CoroutineHttp.getInstance()
            .request(CategoryApi::class.java, ApiConfig.baseUrl) {
                // Action kind 1 marks a collection, and sendWrong passes 2.
                sendAction(subject, type, 1, action.code, qid)
            }
        emit(ret)
    }


    fun sendWrong(subject: String, type: String, qid: String, action: QuestionAction) = flow {
        val ret = CoroutineHttp.getInstance()
            .request(CategoryApi::class.java, ApiConfig.baseUrl) {
                sendAction(subject, type, 2, action.code, qid)
            }
        emit(ret)
    }
}
