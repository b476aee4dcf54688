/*
 * Keeps a per-subject map of CarMasterInfo summaries in a StateFlow and fetches master data from
 * the category service. getMaster returns a cold flow that emits Loading and then the request
 * result. updateMasterData, launched on the view-model scope, rebuilds one subject's summary from
 * stored question progress and today's statistics, then publishes a new map. Any exception inside
 * it is caught by runCatching, leaving the map unchanged.
 */
package com.obroto.lib.coremodel.http.vmx

import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.CarMasterInfo
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.TodayStatisticEntity
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.CategoryApi
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DrivingViewModel(private var db: AppDatabase) : BaseViewModel() {

    /**
     * Keyed by subject only, while database rows use subject + type, so an update for another type
     * of the same subject replaces this entry.
     */
    private val _masterData = MutableStateFlow<Map<String, CarMasterInfo>>(emptyMap())
    val masterData: StateFlow<Map<String, CarMasterInfo>> = _masterData.asStateFlow()

    /**
     * Nothing is requested until the flow is collected, and each collection sends a new request.
     */
    fun getMaster(subject: String, type: String): Flow<HttpResult2<BaseReq<CarMasterInfo>>> = flow {
        emit(HttpResult2.Loading)
        val res = CoroutineHttp.getInstance().request(CategoryApi::class.java, ApiConfig.getCategoryUrl()) {
            getMaster(subject, type)
        }
        emit(res)
    }

    fun updateMasterData(subject: String, type: String, now: Int = 0, total: Long? = null, chapterTotal: Long? = null) {
        viewModelScope.launch {
            runCatching {
                val masterId = subject + type

                // Stays -1 when no row has exactly the master id.
                var maxProgress = -1
                var laddrProgress = 0

                // Matching uses contains, so any id holding masterId counts: the exact id sets
                // maxProgress and every other match adds to laddrProgress.
                val progress = db.questionProgressDao().getAll().filter { it.id.contains(masterId) }
                progress.forEach {
                    if (it.id == masterId) {
                        maxProgress = it.progress
                    } else {
                        // Each row adds progress + 1, so rows with progress 4 and 9 give 15.
                        laddrProgress += (it.progress + 1)
                    }
                }

                // The fallback entity is written only if the date check below calls update.
                val todayStatistic = db.todayStatisticDao().get(masterId)
                    ?: TodayStatisticEntity(masterId)

                // A new day resets today's statistics
                if (now > todayStatistic.date) {
                    todayStatistic.count = 0
                    todayStatistic.success = 0
                    todayStatistic.time = 0
                    todayStatistic.date = now
                    db.todayStatisticDao().update(todayStatistic)
                }

                // A new map is assigned so that the StateFlow sees a changed value.
                _masterData.value = _masterData.value.toMutableMap().also {
                    val oriValue = it[subject]
                    it[subject] = CarMasterInfo(
                        total ?: oriValue?.total ?: 0,
                        chapterTotal ?: oriValue?.chapterTotal ?: 0,
                        maxProgress,
                        laddrProgress,
                        0,
                        todayStatistic.count,
                        todayStatistic.success,
                        todayStatistic.time
                    )
                }
            }
        }
    }
}
