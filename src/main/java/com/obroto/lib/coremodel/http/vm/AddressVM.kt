/*
 * Exposes an address list and the results of saving and deleting addresses as LiveData, and starts
 * each request on the data source in a coroutine. The methods return nothing, so callers observe
 * the three fields and then call the methods.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.CleaningAddressInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.datasource.AddressDS
import kotlinx.coroutines.launch

class AddressVM(private val dataSource: AddressDS) : ViewModel() {

    /**
     * These fields hold the data source's own LiveData objects, not copies, so observers here see
     * whatever the data source posts.
     */
    val addressList: MutableLiveData<HttpResult<BaseReq<List<CleaningAddressInfo>>>> = dataSource.addressList
    val saveResult: MutableLiveData<HttpResult<BaseReq<Unit>>> = dataSource.saveResult
    val deleteResult: MutableLiveData<HttpResult<BaseReq<Unit>>> = dataSource.deleteResult

    fun delete(id: String) {
        // Work launched in viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            dataSource.del(id)
        }
    }

    fun save(data: CleaningAddressInfo) {
        viewModelScope.launch {
            dataSource.save(data)
        }
    }

    fun getList() {
        viewModelScope.launch {
            dataSource.myList()
        }
    }
}
