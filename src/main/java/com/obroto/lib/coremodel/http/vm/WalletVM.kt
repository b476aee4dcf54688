/*
 * Exposes wallet, contact, ticket, refund and order-payment requests to the UI by forwarding each
 * call to a WalletDataSource inside viewModelScope. The observable fields are read from the data
 * source once, at construction. The request methods return nothing, so callers observe those
 * fields instead.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.WalletDataSource
import com.obroto.lib.coremodel.data.enums.PaymentType
import kotlinx.coroutines.launch

class WalletVM(private val dataSource: WalletDataSource) : ViewModel() {
    /**
     * Each field keeps the object the data source returned at construction, so it is never
     * replaced later.
     */
    val walletReqLiveData = dataSource.getWalletReq()
    val walletInfoLiveData = dataSource.getWalletInfo()
    val orderLiveData = dataSource.getRefundResult()
    val payChannelLiveData = dataSource.getChannelOrder()
    val prepayLiveData = dataSource.getPrepayOrder()
    val ticketLiveData = dataSource.getConfirmOrder()
    /**
     * Named token but holds getTicket(), while ticketLiveData above holds the confirm-order
     * result.
     */
    val tokenLiveData = dataSource.getTicket()
    val statusLiveData = dataSource.getOrderStatus()
    val contactListLiveData = dataSource.getContactList()
    val closeLiveData = dataSource.getCloseOrder()


    fun getWallet(eid: String?, all: Boolean?) {
        // Each launch returns at once, repeated calls may overlap, and unfinished work is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            dataSource.myWallet(eid, all)
        }
    }
    fun getDetail(id: String?, eid: String?, pn: String?) {
        viewModelScope.launch {
            dataSource.myWalletDetail(id, eid, pn)
        }
    }
    fun contact(phone: String?) {
        viewModelScope.launch {
            dataSource.contact(phone)
        }
    }
    fun confirmOrder( id: String?) {
        viewModelScope.launch {
            dataSource.confirmOrder(id)
        }
    }
    fun refund( eid: String) {
        viewModelScope.launch {
            // Every refund sent from here uses the value of PaymentType.ALIPAY_APPLET.
            dataSource.refund(eid, PaymentType.ALIPAY_APPLET.value)
        }
    }
    fun getTicket( data: Map<String, Boolean>) {
        viewModelScope.launch {
            dataSource.getTicket(data)
        }
    }

    fun getChannelOrder(id: String?) {
        viewModelScope.launch {
            dataSource.getChannelOrder(id)
        }
    }

    fun prepayOrder(type: String?, id: String?) {
        viewModelScope.launch {
            dataSource.prepayOrder(type, id)
        }
    }

    fun statusOrder(id: String?) {
        viewModelScope.launch {
            dataSource.statusOrder(id)
        }
    }

    fun closeOrder(id: String) {
        viewModelScope.launch {
            dataSource.closeOrder(id)
        }
    }
}
