package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ListData
import com.obroto.lib.coremodel.data.bean.NotificationInfo
import com.obroto.lib.coremodel.data.bean.SignStatusInfo
import com.obroto.lib.coremodel.data.parm.NotificationParm
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface MessageDataSource {
    suspend fun signStatus()
    suspend fun fetchNotifications(parm: NotificationParm)
    suspend fun readNotifications(idList: List<Long>)
    fun getNotifications(): MutableLiveData<HttpResult<BaseReq<ListData<NotificationInfo>>>>
    fun getReadResult(): MutableLiveData<HttpResult<BaseReq<*>>>
    fun getSignStatus(): MutableLiveData<HttpResult<BaseReq<List<SignStatusInfo>>>>
}
