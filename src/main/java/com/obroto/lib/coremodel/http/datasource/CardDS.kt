/*
 * Runs card requests through CardApi and publishes each result on its own LiveData. Each request
 * gets the service from ApiClient, makes the call on Dispatchers.IO and passes the response
 * through handleResponse from BaseDataSource. The result is then stored in the field for that
 * operation, and callers read it through the matching getter. Setting a LiveData value must happen
 * on the main thread. Some methods switch to Main themselves; the others rely on their caller
 * being there.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.CardDataSource
import api.CardApi
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.CardBindParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardDS : BaseDataSource(), CardDataSource {

    /**
     * Each field keeps only the latest result of its operation. Its getter returns this same
     * mutable instance, so observers see every later assignment.
     */
    private val cardListLiveData = MutableLiveData<HttpResult<BaseReq<List<CardInfo>>>>()
    private val cardLiveData = MutableLiveData<HttpResult<BaseReq<CardInfo>>>()
    private val bindLiveData = MutableLiveData<HttpResult<BaseReq<Any>>>()
    private val unbindLiveData = MutableLiveData<HttpResult<BaseReq<Unit>>>()
    private val validLiveData = MutableLiveData<HttpResult<BaseReq<Unit>>>()
    private val validTokenLiveData = MutableLiveData<HttpResult<BaseReq<EnterpriseInfo>>>()
    private val updateLiveData = MutableLiveData<HttpResult<BaseReq<Any>>>()



    /**
     * getDetail, bind, validToken and update assign the value after withContext returns, on the
     * caller's dispatcher. Call them from a main-thread coroutine, or setting the value throws.
     */
    override suspend fun getDetail(id: String) {
        val resp =  withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)
            handleResponse(service.getDetail(id))
        }
        cardLiveData.value = resp
    }

    override suspend fun bind(parm: CardBindParm) {
        val resp =  withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)
            handleResponse(service.bind(parm))
        }
        bindLiveData.value = resp
    }

    override suspend fun validToken(id: String) {
        val resp =  withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)
            handleResponse(service.validToken(id))
        }
        validTokenLiveData.value = resp
    }

    override suspend fun update(parm: CardBindParm) {
        val resp =  withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)
            handleResponse(service.update(parm))
        }
        updateLiveData.value = resp
    }

    override suspend fun getCardList() {
        // Moving to Main first lets getCardList be called from any dispatcher. getCardListReq then
        // moves to IO for the request and back to Main for the assignment.
        withContext(Dispatchers.Main) {
            cardListLiveData.value = getCardListReq()
        }
    }


    /**
     * Returns the handled result without publishing it, so callers can use the list directly. The
     * request always passes a fixed 100.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCardListReq() =
        withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)
            handleResponse(service.getCardList(100))
        }

    override suspend fun unbind(id: String) {
        withContext(Dispatchers.Main) {
            unbindLiveData.value = unbindReq(id)
        }
    }

    override fun getCardLiveData(): MutableLiveData<HttpResult<BaseReq<CardInfo>>> {
        return cardLiveData
    }

    override fun getCardListLiveData(): MutableLiveData<HttpResult<BaseReq<List<CardInfo>>>> {
        return cardListLiveData
    }

    override fun getUnbindLiveData(): MutableLiveData<HttpResult<BaseReq<Unit>>> {
        return unbindLiveData
    }

    override fun getBindLiveData(): MutableLiveData<HttpResult<BaseReq<Any>>> {
        return bindLiveData
    }

    override fun getUpdateLiveData(): MutableLiveData<HttpResult<BaseReq<Any>>> {
        return updateLiveData
    }

    override fun getValidLiveData(): MutableLiveData<HttpResult<BaseReq<Unit>>> {
        return validLiveData
    }

    override fun getValidTokenLiveData(): MutableLiveData<HttpResult<BaseReq<EnterpriseInfo>>> {
        return validTokenLiveData
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun unbindReq(id :String) =
        withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)

            // Unlike getDetail, which passes the id as a bare argument, unbind and valid send it
            // as a one-entry map.
            val parameters = mapOf(
                "id" to id,
            )

            handleResponse(service.unbind(parameters))
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun validReq(id :String) =
        withContext(Dispatchers.IO) {
            val service = ApiClient.getService(CardApi::class.java)

            val parameters = mapOf(
                "id" to id,
            )

            handleResponse(service.valid(parameters))
        }

    /**
     * Only this method fills validLiveData. It follows the same Main-then-IO pattern as unbind, so
     * it can be called from any dispatcher.
     */
    override suspend fun valid(id: String) {
        withContext(Dispatchers.Main) {
            validLiveData.value = validReq(id)
        }
    }
}
