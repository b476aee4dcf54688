/*
 * Fetches business points, keyword mark-point search results, nearby points and one point's
 * detail, and publishes each result into its own LiveData. Each public suspend method gets an API
 * service from ApiClient, runs the call through handleResponse on the IO dispatcher, then sets the
 * matching LiveData value. Callers observe these fields rather than receiving return values.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import datasource.BusinessDataSource
import api.BusinessApi
import api.MarkApi
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.Location
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 业务点DataSource
 *
 * 包含：
 * - 业务点列表
 * - 标记点搜索（关键字 -> 地点标记）
 * - 业务点详情
 * - 附近业务点
 */
class BusinessDS : BaseDataSource(), BusinessDataSource {

    /**
     * Each field holds only the latest HttpResult for one request type, so a later call replaces
     * the earlier result.
     */
    override val businessList = MutableLiveData<HttpResult<BaseReq<List<EnterpriseInfo>>>>()
    override val markList = MutableLiveData<HttpResult<BaseReq<List<Location>>>>()
    override val nearList = MutableLiveData<HttpResult<BaseReq<List<EnterpriseNearInfo>>>>()
    override val businessDetail = MutableLiveData<HttpResult<BaseReq<EnterpriseNearInfo>>>()

    override suspend fun getBusinessList(lat: String?, lng: String?, type: Int?, isPre: Boolean?) {
        // LiveData.value may only be set on the main thread, so the IO result is awaited inside a
        // Main context before being assigned.
        withContext(Dispatchers.Main) {
            businessList.value = getBusinessListReq(lat, lng, type, isPre)
        }
    }

    private suspend fun getBusinessListReq(lat: String?, lng: String?, type: Int?, isPre: Boolean?) = withContext(Dispatchers.IO) {
        val call = ApiClient.getService(BusinessApi::class.java).businessList(lat, lng, type, isPre)
        handleResponse(call)
    }

    override suspend fun getBusiness(id: String?) {
        withContext(Dispatchers.Main) {
            businessDetail.value = getBusinessReq(id)
        }
    }

    private suspend fun getBusinessReq(id: String?) = withContext(Dispatchers.IO) {
        val api = ApiClient.getService(BusinessApi::class.java)
        val call = api.business(id)
        handleResponse(call)
    }

    override suspend fun getMarkList(kw: String?) {
        // 使用IO调度器执行网络请求
        val response = withContext(Dispatchers.IO) {
            val api = ApiClient.getService(MarkApi::class.java)
            // The result count is fixed at 50 whatever the keyword.
            val call = api.markList(kw, 50)
            handleResponse(call)
        }

        // 发布结果到LiveData
        markList.value = response
    }

    override suspend fun getBusinessNearList(lat: String?, lng: String?) {
        // 使用IO调度器执行网络请求
        val response = withContext(Dispatchers.IO) {
            val api = ApiClient.getService(BusinessApi::class.java)
            // Same fixed limit of 50 results.
            val call = api.nearList(lat, lng, 50)
            handleResponse(call)
        }

        // 发布结果到LiveData
        nearList.value = response
    }
}
