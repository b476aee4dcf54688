/*
 * Declares the wallet, refund, contact and payment-order calls of one feature. The ten suspend
 * functions return Unit, and the ten getters hand out MutableLiveData holders that a view model
 * observes for replies.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.ContactInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.PayChannelData
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.parm.RefundParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface WalletDataSource {
    fun getWalletReq(): MutableLiveData<HttpResult<BaseReq<WalletReq>>>
    fun getWalletInfo(): MutableLiveData<HttpResult<BaseReq<WalletInfo>>>
    fun getRefundResult(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getChannelOrder(): MutableLiveData<HttpResult<BaseReq<PayChannelData>>>
    fun getCloseOrder(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getPrepayOrder(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getTicket(): MutableLiveData<HttpResult<BaseReq<String>>>
    fun getConfirmOrder(): MutableLiveData<HttpResult<BaseReq<Any>>>
    fun getContactList(): MutableLiveData<HttpResult<BaseReq<List<ContactInfo>>>>
    fun getOrderStatus(): MutableLiveData<HttpResult<BaseReq<Any>>>
    suspend fun myWallet(eid: String?,all: Boolean?)
    suspend fun myWalletDetail(id: String?,eid: String?,pn: String?)
    suspend fun contact(phone: String?)
    /**
     * refund and the suspend getTicket are the only calls here whose arguments are non-null; every
     * other call accepts nulls.
     */
    suspend fun refund(eid: String, type:Int)
    /**
     * getTicket is overloaded: this suspend form takes a String-to-Boolean map, while getTicket()
     * returns a holder of BaseReq<String>. getChannelOrder(id) and getChannelOrder() are paired
     * the same way.
     */
    suspend fun getTicket(data: Map<String, Boolean>)
    suspend fun getChannelOrder(id: String?)
    suspend fun closeOrder(id: String?)
    suspend fun prepayOrder(type: String?, id: String?)
    suspend fun statusOrder(id: String?)
    suspend fun confirmOrder(id: String?)
}
