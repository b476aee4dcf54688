/*
 * Combines one remote request with local storage of collection records. clear emits a loading
 * state, then the result of a CategoryApi request. The other methods read and write
 * CollectionEntity rows through db.collectionDao(). Each local write wraps its DAO call in
 * runCatching, so a failure is swallowed and the caller gets no signal.
 */
package com.obroto.lib.coremodel.http.vmx

import com.obroto.lib.coremodel.data.enums.QuestionAction
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.entity.CollectionEntity
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.CategoryApi
import config.ApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectionViewModel(private val db: AppDatabase) : BaseViewModel() {

    fun clear(
        collectType: Int,
        uid: String,
        subject: String,
        type: String
    ): Flow<HttpResult2<BaseReq<Unit>>> = flow {
        // Loading comes first so collectors can show progress; the response is the second and
        // final emission.
        emit(HttpResult2.Loading)
        val response = CoroutineHttp.getInstance().request(
            CategoryApi::class.java,
            ApiConfig.baseUrl
        ) {
            clear(subject, type, collectType, QuestionAction.CLEAR.code)
        }
        emit(response)
    }

    suspend fun insert(entity: CollectionEntity) {
        runCatching {
            db.collectionDao().insert(entity)
        }
    }

    suspend fun deleteAll(type: Int, uid: String, subject: String, category: String) {
        runCatching {
            // Rows are matched on uid, subject and category joined with no separator, so "u1",
            // "math" and "a" give "u1matha".
            db.collectionDao().deleteAll(type, uid + subject + category)
        }
    }

    suspend fun deleteById(id: String) {
        runCatching {
            db.collectionDao().delete(id)
        }
    }

    fun getCollectionList(type: Int, category: String): Flow<List<CollectionEntity>> = flow {
        // getOrNull turns an exception into null, and the elvis also covers a null list from the
        // DAO, so collectors always get one list.
        val entity = runCatching {
            db.collectionDao().getList(type, category)
        }.getOrNull() ?: emptyList()
        emit(entity)
    }
}
