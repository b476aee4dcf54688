/*
 * Reads and writes ad records for a user through the database's ad DAO, and every DAO failure is
 * caught so no exception reaches callers. getList wraps getListSync in a flow, the sync writes
 * suspend in the caller's coroutine, and delete alone launches in viewModelScope.
 */
package com.obroto.lib.coremodel.http.vmx

import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.AdEntity
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.HttpResult2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AdViewModel(private val db: AppDatabase) : BaseViewModel() {

    /**
     * 获取列表，Flow
     */
    fun getList(userId: String): Flow<HttpResult2<List<AdEntity>>> {
        return flow {
            // Collectors get Loading before the query runs.
            emit(HttpResult2.Loading)
            var list: List<AdEntity>? = null
            try {
                list = getListSync(userId)
            } catch (e: Throwable) {
                //getListSync内部都有捕获异常，这里兜底
            }
            // A failed query still yields Success with an empty list; list stays null only if
            // getListSync itself throws.
            emit(HttpResult2.Success(data = list))
        }
    }

    /**
     * 同步获取列表
     * @param userId 要查询的用户id
     * @return 查询成功返回结果，失败返回空列表
     */
    suspend fun getListSync(userId: String): List<AdEntity> {
        return runCatching {
            db.adDao().getByUserId(userId)
        }.getOrElse { emptyList() }
    }

    /**
     * 同步插入多条
     */
    suspend fun insertSync(list: List<AdEntity>) {
        // Empty input returns without touching the DAO.
        if (list.isEmpty()) return
        runCatching {
            db.adDao().insert(list)
        }
    }

    /**
     * 同步更新多条
     */
    suspend fun updateSync(list: List<AdEntity>) {
        if (list.isEmpty()) return
        list.forEach {
            // The stamp lands on the caller's objects even if the update then fails.
            it.updateTime = System.currentTimeMillis()
        }
        runCatching {
            db.adDao().update(list)
        }
    }


    /**
     * 删除
     */
    fun delete(userId: String) {
        // The delete is not awaited, and its result or error is discarded.
        viewModelScope.launch {
            runCatching {
                db.adDao().delete(userId)
            }
        }
    }
}
