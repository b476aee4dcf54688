/*
 * Turns the callbacks of an Alibaba Cloud OSS put-object upload into postResult reports. Progress
 * gives a percent with finish false, success gives 100 and the object's URL, and failure gives -1
 * with the exception message, both with finish true. One shared instance serves every upload, so
 * tokenData should be set before an upload succeeds.
 */
package com.obroto.lib.common.module

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.obroto.lib.common.util.MainThreadBus
import com.obroto.lib.common.util.Logger
import com.obroto.lib.coremodel.data.bean.SecurityTokenData
import json.JsonUtil

class OssUploadModule : OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
    OSSProgressCallback<PutObjectRequest> {

    private val tag = "OssUploadModule"
    /**
     * Read by onSuccess, whose URL prefix it supplies for whichever upload finishes next.
     */
    var tokenData: SecurityTokenData? = null

    companion object {
        /**
         * The holder's initialisation runs once on first access, so every caller shares one
         * instance.
         */
        val instance by lazy {
            InstanceHolder.instance
        }
    }

    private object InstanceHolder {
        val instance = OssUploadModule()
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        var message = ""
        if (clientException != null) {
            // 客户端异常
            clientException.printStackTrace()
            message = clientException.localizedMessage
            Logger.log(tag, "onFailure-clientException-info = ${(JsonUtil.toJson(clientException))}")
        }
        if (serviceException != null) {
            // 服务端异常
            serviceException.printStackTrace()
            // With both exceptions present, this later assignment makes the service message win.
            message = serviceException.localizedMessage

            Logger.log(tag, "onFailure-errorCode = ${serviceException.errorCode}")
            Logger.log(tag, "onFailure-requestId = ${serviceException.requestId}")
            Logger.log(tag, "onFailure-hostId = ${serviceException.hostId}")
            Logger.log(tag, "onFailure-rawMessage = ${serviceException.rawMessage}")
            Logger.log(tag, "onFailure-serviceException-info = ${(JsonUtil.toJson(serviceException))}")
        }
        postResult(-1, message, true)

    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        // Multiplying in Long avoids overflow before toInt; 512 of 2048 bytes gives 51200 / 2048 =
        // 25.
        val percent = (currentSize * 100 / totalSize).toInt()
        Logger.log(tag, "onProgress-上传进度: $percent%")
        postResult(percent, null, false)
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        Logger.log(tag, "onSuccess-eTag = ${result?.eTag}")
        Logger.log(tag, "onSuccess-requestId = ${result?.requestId}")
        Logger.log(tag, "onSuccess-objectKey = ${request?.objectKey}")
        Logger.log(tag, "onSuccess-eTag = ${result?.eTag}")
        Logger.log(tag, "onSuccess-serverCallbackReturnBody = ${result?.serverCallbackReturnBody}")
        // Plain concatenation: the object key follows the bucket URL with no separator added.
        val url = "${tokenData?.ossBucketUrl}${request?.objectKey}"
        Logger.log(tag, "onSuccess-url = $url")
        postResult(100, url, true)
    }

    /**
     * Code is -1 on failure, the percent during progress and 100 on success, and finish marks the
     * last report of an upload.
     */
    fun postResult(code: Int, message: String?, finish: Boolean) {
        MainThreadBus.instance.post {
        }
    }

}
