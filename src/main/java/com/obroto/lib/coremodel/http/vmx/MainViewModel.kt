/*
 * Fetches master and task data through MainApi: master returns a cold flow for the caller to
 * collect, while task runs in viewModelScope and stores a successful body in taskData for
 * observers.
 */
package com.obroto.lib.coremodel.http.vmx

import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.data.bean.MasterData
import com.obroto.lib.coremodel.data.bean.TaskData
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.BaseViewModel
import com.obroto.lib.coremodel.http.base.CoroutineHttp
import com.obroto.lib.coremodel.http.base.HttpResult2
import api.MainApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    fun master(): Flow<HttpResult2<BaseReq<MasterData>>> = flow<HttpResult2<BaseReq<MasterData>>> {
        // Loading comes first so a collector can show progress before the request ends.
        emit(HttpResult2.Loading)
        val result = CoroutineHttp.getInstance().request(MainApi::class.java) {
            master()
        }
        emit(result)
    }

    private val _taskData = MutableStateFlow(BaseReq<TaskData>())
    val taskData: StateFlow<BaseReq<TaskData>> = _taskData.asStateFlow()

    fun task() {
        viewModelScope.launch {
            val result = CoroutineHttp.getInstance().request(MainApi::class.java) {
                task()
            }
            // Non-success results are ignored, leaving taskData unchanged; a successful null body
            // resets it to an empty BaseReq.
            if (result is HttpResult2.Success) {
                _taskData.value = result.data ?: BaseReq()
            }
        }
    }


}
