/*
 * Wraps the wallet and payment-order endpoints and publishes each result through its own LiveData
 * holder. Each public suspend method switches to the main dispatcher and calls a private helper.
 * The helper moves to the IO dispatcher, gets the WalletApi service from ApiClient and passes the
 * call's outcome through the inherited handleResponse. The outcome is then written to the matching
 * holder, where observers read it through the getters. A new call replaces the holder's previous
 * value, so observers see only the latest finished request of each kind.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.WalletDataSource
import service.WalletApi
import com.obroto.lib.coremodel.data.bean.ContactInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.PayChannelData
import com.obroto.lib.coremodel.data.bean.WalletInfo
import com.obroto.lib.coremodel.data.parm.RefundParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps one holder per endpoint. The close, prepay, confirm and status calls all produce the same
 * result type, but each writes to its own holder, so their results never overwrite one another.
 */
class WalletDS :BaseDataSource(),WalletDataSource {

    /**
     * Holds the result of myWallet, not a request object.
     */
    private val walletReq=MutableLiveData<HttpResult<BaseReq<WalletReq>>>();

    private val walletInfo=MutableLiveData<HttpResult<BaseReq<WalletInfo>>>();

    private val refundResult=MutableLiveData<HttpResult<BaseReq<Any>>>();

    private val  channelOrder=MutableLiveData<HttpResult<BaseReq<PayChannelData>>>();


    private val  closeOrder=MutableLiveData<HttpResult<BaseReq<Any>>>();

    private val  prepayOrder=MutableLiveData<HttpResult<BaseReq<Any>>>();


    private val  ticket=MutableLiveData<HttpResult<BaseReq<String>>>();


    private val confirmOrder=MutableLiveData<HttpResult<BaseReq<Any>>>();


    private val contactList=MutableLiveData<HttpResult<BaseReq<List<ContactInfo>>>>();



    /**
     * Filled by statusOrder, the serial-number lookup.
     */
    private val  orderStatus=MutableLiveData<HttpResult<BaseReq<Any>>>();

    /**
     * Every getter returns the holder itself rather than a read-only LiveData, so any caller can
     * also set its value.
     */
    override fun getWalletReq(): MutableLiveData<HttpResult<BaseReq<WalletReq>>>  = walletReq


    override fun getWalletInfo(): MutableLiveData<HttpResult<BaseReq<WalletInfo>>> = walletInfo

    override fun getRefundResult(): MutableLiveData<HttpResult<BaseReq<Any>>>  = refundResult

    override fun getChannelOrder(): MutableLiveData<HttpResult<BaseReq<PayChannelData>>> = channelOrder

    override fun getCloseOrder(): MutableLiveData<HttpResult<BaseReq<Any>>>  = closeOrder

    override fun getPrepayOrder(): MutableLiveData<HttpResult<BaseReq<Any>>>  = prepayOrder

    override fun getTicket(): MutableLiveData<HttpResult<BaseReq<String>>>  = ticket

    override fun getConfirmOrder(): MutableLiveData<HttpResult<BaseReq<Any>>> =confirmOrder

    override fun getContactList(): MutableLiveData<HttpResult<BaseReq<List<ContactInfo>>>>  = contactList

    override fun getOrderStatus(): MutableLiveData<HttpResult<BaseReq<Any>>>  = orderStatus


    /**
     *支付渠道包裹
     */
    private suspend fun getChannelOrderReq(id: String?) =
        withContext(Dispatchers.IO){

        // The service is resolved on each call inside the IO context, so that lookup never runs on
        // the main thread.
        val walletService=ApiClient.instance.getService(WalletApi::class.java);

        // Whatever handleResponse returns is the lambda's last expression and so becomes this
        // function's result. The public wrapper stores it directly as an HttpResult.
        handleResponse(walletService.channelOrder(id));

    }



    /**
     *预支付
     */
    private suspend fun prepayOrderReq(type: String?,id: String?) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.prepayOrder(type,id));

        }

    /**
     *商户退款申请
     */
    private suspend fun refundReq(data:RefundParm) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.refund(data));

        }

    /**
     *关闭交易流程
     */
    private suspend fun closeOrderReq(id: String?) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.closeOrder(id));

        }

    /**
     *交易流水号查询
     */
    private suspend fun statusOrderReq(id: String?) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.statusOrder(id));

        }

    /**
     *确认订单
     */
    private suspend fun confirmOrderReq(id: String?) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.confirmOrder(id));

        }

    /**
     *联系人
     */
    private suspend fun contactReq(phone: String?) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            handleResponse(walletService.contact(phone));

        }

    /**
     *获取票据
     */
    private suspend fun getTicketReq(data: Map<String, Boolean>) =
        withContext(Dispatchers.IO){

            val walletService=ApiClient.instance.getService(WalletApi::class.java);

            // The map of boolean flags is passed to the service unchanged.
            handleResponse(walletService.ticket(data));

        }

    /**
     *我的钱包详情
     */
    private suspend fun myWalletDetailReq(id: String?,eid: String?,pn: String?) =
        withContext(Dispatchers.IO){
        val walletService=ApiClient.instance.getService(WalletApi::class.java);

        handleResponse(walletService.myWalletDetail(id,eid,pn));

    }

    /**
     *我的钱包请求
     */
    private suspend fun myWalletReq(eid: String?,all: Boolean?) = withContext(Dispatchers.IO){
        val walletService=ApiClient.instance.getService(WalletApi::class.java);

        handleResponse(walletService.myWallet(eid,all));

    }



    /**
     * Setting value on a LiveData must happen on the main thread, which is why the outer context
     * is Main. The inner IO call suspends without blocking that thread.
     */
    override suspend fun myWallet(eid: String?,all: Boolean?){

        withContext(Dispatchers.Main){
            // The holder is updated only after the request and handleResponse have both finished.
            // If the coroutine is cancelled first, the old value stays.
            getWalletReq().value = myWalletReq(eid,all);
        }

    }

    override suspend fun myWalletDetail(id: String?,eid: String?,pn: String?) {

        withContext(Dispatchers.Main){
            getWalletInfo().value = myWalletDetailReq(id,eid,pn);
        }

    }

    override suspend fun contact(phone: String?) {

        withContext(Dispatchers.Main){
            getContactList().value = contactReq(phone);
        }

    }

    /**
     * Unlike the other operations, refund takes non-null arguments and packs them into a
     * RefundParm before sending.
     */
    override suspend fun refund(eid: String, type:Int) {

        withContext(Dispatchers.Main){

            // Building the parameter on Main is cheap, and only the network call moves to IO.
            val param= RefundParm().apply {
                this.eid=eid;
                this.type=type;
            };

            getRefundResult().value = refundReq(param);
        }

    }

    /**
     * This overload takes data and starts the request, while the no-argument getTicket() returns
     * the holder where the result lands.
     */
    override suspend fun getTicket(data: Map<String, Boolean>) {

        withContext(Dispatchers.Main){
            getTicket().value = getTicketReq(data);
        }

    }

    /**
     * This overload triggers the request, while the no-argument getChannelOrder() returns the
     * holder.
     */
    override suspend fun getChannelOrder(id: String?) {

        withContext(Dispatchers.Main){
            getChannelOrder().value = getChannelOrderReq(id);
        }

    }

    override suspend fun closeOrder(id: String?) {

        withContext(Dispatchers.Main){
            getCloseOrder().value = closeOrderReq(id);
        }

    }

    /**
     * Both type and id go to the endpoint as given, nulls included, with no checks here.
     */
    override suspend fun prepayOrder(type: String?, id: String?) {

        withContext(Dispatchers.Main){
            getPrepayOrder().value = prepayOrderReq(type,id);
        }

    }

    /**
     * The result lands in the orderStatus holder, not in a holder named after this method.
     */
    override suspend fun statusOrder(id: String?) {

        withContext(Dispatchers.Main){
            getOrderStatus().value = statusOrderReq(id);
        }

    }

    /**
     * Same pattern as the others: fetch on IO, then publish to confirmOrder on Main.
     */
    override suspend fun confirmOrder(id: String?) {

        withContext(Dispatchers.Main){
            getConfirmOrder().value = confirmOrderReq(id);
        }

    }


}
