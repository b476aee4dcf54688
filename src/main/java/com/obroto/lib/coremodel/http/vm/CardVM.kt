/*
 * Gives the UI card operations (bind, detail, unbind, valid, token check, update and list) by
 * launching each data-source call in viewModelScope, so the work stops when the ViewModel is
 * cleared. No method returns anything. Observers read the seven LiveData fields, each taken once
 * from a data-source getter at construction. Field names do not always match their getters:
 * bindResult comes from getValidLiveData and tokenCheck from getUpdateLiveData, so check the
 * getter before observing a field.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.CardDataSource
import com.obroto.lib.coremodel.data.bean.CardInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.parm.CardBindParm
import com.obroto.lib.coremodel.data.req.BaseReq
import kotlinx.coroutines.launch

class CardVM(private val ds: CardDataSource):ViewModel() {

    val cards: LiveData<HttpResult<BaseReq<List<CardInfo>>>> = ds.getCardListLiveData()

    val status: LiveData<HttpResult<BaseReq<Any>>> = ds.getBindLiveData()

    val unbindResult: LiveData<HttpResult<BaseReq<Unit>>> = ds.getUnbindLiveData()

    val bindResult: LiveData<HttpResult<BaseReq<Unit>>> = ds.getValidLiveData()

    val cardDetail: LiveData<HttpResult<BaseReq<CardInfo>>> = ds.getCardLiveData()

    val enterprise: LiveData<HttpResult<BaseReq<EnterpriseInfo>>> = ds.getValidTokenLiveData()

    val tokenCheck: LiveData<HttpResult<BaseReq<Any>>> = ds.getUpdateLiveData()


    /**
     *
     * 绑定卡
     * @param data 绑定参数
     *
     * */
    fun bind(data:CardBindParm){
        // The launch is not awaited, so two quick calls start two bind requests.
        viewModelScope.launch {
            ds.bind(data)
        }

    }



    /**
     * 获取卡详情
     *
     *
     **/
    fun getDetail(id:String){
        viewModelScope.launch {
            ds.getDetail(id)
        }
    }


    /**
     * 解绑卡
     *
     * @param id 卡ID
     *
     */
    fun unbind(id:String){
        viewModelScope.launch {
            ds.unbind(id)
        }

    }

    /**
     * The id goes to the data source as given, with no empty or format check here.
     */
    fun valid(id:String){
        viewModelScope.launch {
            ds.valid(id)
        }
    }

    /**
     * 校验Token
     *
     * @param id 校验的ID
     */
    fun validToken(id:String) {
        viewModelScope.launch {
            ds.validToken(id)
        }


    }


    /**
     * Takes the same CardBindParm as bind(). Only the choice of method, not the parameter, picks
     * update over bind.
     */
    fun update(data: CardBindParm) {
        viewModelScope.launch {
            ds.update(data)
        }
    }

    /**
     * Takes no arguments, so any filtering or paging must be done by the data source.
     */
    fun getCardList() {
        viewModelScope.launch {
            ds.getCardList()
        }
    }
}
