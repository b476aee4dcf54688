/*
 * Uploads image files and fetches a security token through UploadApi, turning each response into
 * an HttpResult with handleResponse. Files are first wrapped as multipart form parts. Each request
 * runs on the IO dispatcher, and the public methods then assign its result to the matching
 * LiveData on the Main dispatcher. uploadImgResult skips LiveData and returns the result to the
 * caller instead.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData

import datasource.UploadDataSource

import api.UploadApi

import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.SecurityTokenData
import com.obroto.lib.coremodel.data.bean.UploadImgData
import com.obroto.lib.coremodel.data.bean.UploadImgMultiData
import com.obroto.lib.coremodel.data.parm.SecurityTokenParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadDS : BaseDataSource(), UploadDataSource {
    override val uploadImgLiveData = MutableLiveData<HttpResult<BaseReq<UploadImgData>>>()
    override val uploadImgMultiLiveData = MutableLiveData<HttpResult<BaseReq<UploadImgMultiData>>>()
    override val securityTokenLiveData = MutableLiveData<HttpResult<BaseReq<SecurityTokenData>>>()

    /**
     * 创建MultiParts
     */
    fun createMultiParts(files:List<File>): List<MultipartBody.Part> {
        // Every file goes into one form under the same field name "files", and only the parts of
        // the built body are returned. An empty list makes build() throw, because OkHttp needs at
        // least one part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach {file->
            val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            builder.addFormDataPart("files", file.name, requestBody)
        }
        return builder.build().parts
    }

    /**
     * 创建Part
     */
    fun createPart(file: File): MultipartBody.Part {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        builder.addFormDataPart("file", file.name, requestBody)
        // The builder holds only the "file" part added above, so index 0 is that part.
        return builder.build().part(0)
    }

    override suspend fun fetchSecurityToken(parm: SecurityTokenParm) {
        // LiveData.value may only be set on the main thread. The IO switch happens inside
        // securityTokenReq, so this Main block suspends until the request returns.
        withContext(Dispatchers.Main){
            securityTokenLiveData.value = securityTokenReq(parm)
        }
    }
    private suspend fun securityTokenReq(parm: SecurityTokenParm) =
        withContext(Dispatchers.IO){
            val api = ApiClient.instance.getService(UploadApi::class.java)
            handleResponse(api.getSecurityToken(parm))
        }
    private suspend fun uploadImgMultiReq(files: List<MultipartBody.Part>) =
        withContext(Dispatchers.IO){
            val api = ApiClient.instance.getService(UploadApi::class.java)
            handleResponse(api.uploadImages(files))
        }
    private suspend fun uploadImgReq(part: MultipartBody.Part) =
        withContext(Dispatchers.IO){
            val api = ApiClient.instance.getService(UploadApi::class.java)
            handleResponse(api.uploadImage(part))
        }

    override suspend fun uploadImgMulti(files: List<File>) {
        withContext(Dispatchers.Main){
            uploadImgMultiLiveData.value =  uploadImgMultiReq(createMultiParts(files))
        }
    }

    override suspend fun uploadImg(file: File) {
        withContext(Dispatchers.Main){
            uploadImgLiveData.value =  uploadImgReq(createPart(file))
        }
    }

    /**
     * Runs the same request as uploadImg but leaves uploadImgLiveData untouched, so observers are
     * not notified.
     */
    override suspend fun uploadImgResult(file: File): HttpResult<BaseReq<UploadImgData>> {
        return uploadImgReq(createPart(file))
    }
}
