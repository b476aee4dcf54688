/*
 * Exposes image-upload and security-token requests to the UI. Each action method launches a
 * coroutine in the view model's scope that calls the data source, and observers read results from
 * LiveData fields that the data source owns. Only the batch upload collects its results here and
 * posts them as one list.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.UploadDataSource
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.SecurityTokenData
import com.obroto.lib.coremodel.data.bean.UploadImgData
import com.obroto.lib.coremodel.data.bean.UploadImgMultiData
import com.obroto.lib.coremodel.data.parm.SecurityTokenParm
import com.obroto.lib.coremodel.data.req.BaseReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.io.File

class UploadVM(private val dataSource: UploadDataSource) : ViewModel() {

    /**
     * Written only by uploadMultipleImgs, which posts one result per input file in the order the
     * files were given.
     */
    private val _uploadResults = MutableLiveData<List<HttpResult<BaseReq<UploadImgData>>>>()
    val results: LiveData<List<HttpResult<BaseReq<UploadImgData>>>> = _uploadResults


    /**
     * Re-exposes the data source's own LiveData, so results from uploadImg arrive here and not
     * through results.
     */
    val uploadImgResult: LiveData<HttpResult<BaseReq<UploadImgData>>> = dataSource.uploadImgLiveData


    val uploadImgMultiResult: LiveData<HttpResult<BaseReq<UploadImgMultiData>>> = dataSource.uploadImgMultiLiveData

    fun uploadMultipleImgs(files: List<File>) {
        viewModelScope.launch {
            // Each file gets its own job on the IO dispatcher, so the uploads run at the same time
            // rather than one after another.
            val deferredResults = files.map { file ->
                async(Dispatchers.IO) {
                    dataSource.uploadImgResult(file)
                }
            }
            // awaitAll returns results in the order of the deferreds, not the order they finish.
            // For example, files [a, b, c] give [ra, rb, rc] even if c finishes first. An empty
            // file list posts an empty list.
            val results = deferredResults.awaitAll()
            // 合并结果
            _uploadResults.postValue(results)
        }
    }

    val securityTokenResult: LiveData<HttpResult<BaseReq<SecurityTokenData>>> = dataSource.securityTokenLiveData

    fun fetchSecurityToken(body: SecurityTokenParm) {
        viewModelScope.launch {
            dataSource.fetchSecurityToken(body)
        }
    }

    fun uploadImg(file: File) {
        viewModelScope.launch {
            dataSource.uploadImg(file)
        }
    }

    fun uploadImgMulti(files: List<File>) {
        viewModelScope.launch {
            dataSource.uploadImgMulti(files)
        }
    }

}
