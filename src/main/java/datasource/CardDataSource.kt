/*
 * Declares the card calls of one feature as suspend functions that return Unit, beside getters for
 * MutableLiveData holders. Since no call returns its result, an implementation has to post each
 * result into a holder, and a view model observes that holder.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.CardBindParm
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface CardDataSource {
    suspend fun getDetail(id: String)
    suspend fun bind(parm: CardBindParm)
    suspend fun validToken(id: String)
    suspend fun update(parm: CardBindParm)
    suspend fun getCardList()
    suspend fun unbind(id: String)
    fun getCardLiveData(): MutableLiveData<HttpResult<BaseReq<CardInfo>>>
    fun getCardListLiveData(): MutableLiveData<HttpResult<BaseReq<List<CardInfo>>>>
    fun getUnbindLiveData(): MutableLiveData<HttpResult<BaseReq<Unit>>>
    /**
     * getBindLiveData and getUpdateLiveData have the same type, so an observer can tell their
     * replies apart only by which getter it used.
     */
    fun getBindLiveData(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getUpdateLiveData(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getValidLiveData(): MutableLiveData<HttpResult<BaseReq<Unit>>>
    fun getValidTokenLiveData(): MutableLiveData<HttpResult<BaseReq<EnterpriseInfo>>>
    suspend fun valid(id: String)
}
