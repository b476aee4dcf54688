/*
 * Passes the UI's requests for marks, one business, business lists and nearby lists to the data
 * source, each inside a coroutine on viewModelScope so the work is cancelled when the ViewModel is
 * cleared. No method returns a result. Observers read the four LiveData fields, which hold the
 * data source's own objects taken once at construction.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.BusinessDataSource
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.Location
import com.obroto.lib.coremodel.data.req.BaseReq
import kotlinx.coroutines.launch

class BusinessVM(private val dataSource: BusinessDataSource):ViewModel() {



    /**
     * Read only in the constructor, so the field keeps pointing at whichever LiveData the data
     * source held at that moment.
     */
    val enterprises: LiveData<HttpResult<BaseReq<List<EnterpriseInfo>>>> = dataSource.businessList

    val nearEnterprises: LiveData<HttpResult<BaseReq<List<EnterpriseNearInfo>>>> = dataSource.nearList

    val locations: LiveData<HttpResult<BaseReq<List<Location>>>> = dataSource.markList

    val nearEnterprise: LiveData<HttpResult<BaseReq<EnterpriseNearInfo>>> = dataSource.businessDetail





    /**
     *
     * 根据关键字获取标记列表
     *
     *
     * */
    fun getMarkList(kw:String){
        // The launch is not awaited, so the method returns at once, and repeated calls can
        // overlap.
        viewModelScope.launch {
            dataSource.getMarkList(kw)
        }

    }



    //获取商家信息
    fun getBusiness(id:String?){
        viewModelScope.launch {
            dataSource.getBusiness(id)
        }

    }

    //获取商家列表

    fun getBusinessList(lat:String?,lng:String?,type:Int?,isPre:Boolean?){
        viewModelScope.launch {
            // Nullable coordinates, type and flag are passed on unchanged, so the data source
            // decides what null means.
            dataSource.getBusinessList(lat,lng,type,isPre)
        }

    }

    //获取附近商家列表

    fun getBusinessNearList(lat:String?,lng:String?){
        viewModelScope.launch {
            dataSource.getBusinessNearList(lat,lng)
        }

    }

}
