/*
 * Fetches a notification list, marks notifications read and queries sign status through a
 * MessageService obtained from ApiClient, and publishes each wrapped response to its own LiveData
 * holder. Each public suspend method switches to the main dispatcher and calls a private helper
 * that runs the request on IO through handleResponse. The result is then assigned on the main
 * thread. The three holders are the only shared state, and each call replaces the value an earlier
 * call left in its holder.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.MessageDataSource
import service.MessageService
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ListData
import com.obroto.lib.coremodel.data.bean.NotificationInfo
import com.obroto.lib.coremodel.data.bean.SignStatusInfo
import com.obroto.lib.coremodel.data.parm.NotificationParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageDS : BaseDataSource(), MessageDataSource {

    /**
     * Each holder keeps only the latest result, so an observer that subscribes late sees just the
     * most recent response.
     */
    private val notifications: MutableLiveData<HttpResult<BaseReq<ListData<NotificationInfo>>>> =
        MutableLiveData<HttpResult<BaseReq<ListData<NotificationInfo>>>>()
    private val readResult: MutableLiveData<HttpResult<BaseReq<*>>> =
        MutableLiveData<HttpResult<BaseReq<*>>>()
    private val signStatus: MutableLiveData<HttpResult<BaseReq<List<SignStatusInfo>>>> =
        MutableLiveData<HttpResult<BaseReq<List<SignStatusInfo>>>>()


    // LiveData values are set on the main thread; the requests themselves run on IO.
    override suspend fun signStatus() {
        withContext(Dispatchers.Main) {
            // The IO helper suspends inside the main context, so the assignment happens on the
            // main thread only after the request finishes, as LiveData's setValue requires.
            getSignStatus().value = fetchSignStatus()
        }
    }

    override suspend fun fetchNotifications(parm: NotificationParm) {
        withContext(Dispatchers.Main) {
            getNotifications().value = notificationsReq(parm)
        }
    }

    /**
     * The id list goes unchanged to markRead, so an empty list still sends a request.
     */
    override suspend fun readNotifications(idList: List<Long>) {
        withContext(Dispatchers.Main) {
            getReadResult().value = putReadNotifications(idList)
        }
    }

    /**
     * Returns the same instance on every call, so an observer registered once receives every later
     * update.
     */
    override fun getNotifications(): MutableLiveData<HttpResult<BaseReq<ListData<NotificationInfo>>>> {
        return notifications
    }

    override fun getReadResult(): MutableLiveData<HttpResult<BaseReq<*>>> {
        return readResult
    }

    override fun getSignStatus(): MutableLiveData<HttpResult<BaseReq<List<SignStatusInfo>>>> {
        return signStatus
    }

    /**
     * The service is looked up from ApiClient on every call rather than kept in a field.
     */
    private suspend fun notificationsReq(parm: NotificationParm) =
        withContext(Dispatchers.IO) {
            handleResponse(
                ApiClient.instance.getService(MessageService::class.java)
                    .queryNotifications(parm)
            )
        }

    private suspend fun putReadNotifications(idList: List<Long>) =
        withContext(Dispatchers.IO) {
            handleResponse(
                ApiClient.instance.getService(MessageService::class.java).markRead(idList)
            )
        }

    private suspend fun fetchSignStatus() =
        withContext(Dispatchers.IO) {
            handleResponse(
                ApiClient.instance.getService(MessageService::class.java)
                    .querySignStatus()
            )
        }
}
