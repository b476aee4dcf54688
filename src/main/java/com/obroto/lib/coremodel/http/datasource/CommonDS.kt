/*
 * Fetches points details, reports points, loads push configuration and reads an ad switch,
 * publishing each result into its own LiveData. Every public suspend function switches to the main
 * dispatcher and awaits a private counterpart. That counterpart moves to the IO dispatcher, calls
 * the CommonApi service obtained from ApiClient, and passes the reply through the inherited
 * handleResponse. Each new result replaces that LiveData's previous value.
 */
package com.obroto.lib.coremodel.http.datasource

import androidx.lifecycle.MutableLiveData
import api.CommonApi
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.PointsDetailInfo
import com.obroto.lib.coremodel.data.bean.PushPageData
import com.obroto.lib.coremodel.data.parm.AddScoreParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: 通用数据源（积分、推送配置、广告开关）
 */
class CommonDS : BaseDataSource() {

    /**
     * 积分入账明细数据
     */
    val pointsDetailData = MutableLiveData<HttpResult<BaseReq<MutableList<PointsDetailInfo>>>>()

    /**
     * Null paging and filter arguments are forwarded unchanged to pointsDetailList.
     */
    suspend fun getPointsDetailList(
        page: Int?,
        size: Int?,
        hasCount: Boolean?,
        src: Int?,
    ) = withContext(Dispatchers.Main) {
        // LiveData.value may only be set on the main thread, which is why the outer call runs on
        // Dispatchers.Main; the IO request suspends this coroutine until it returns.
        pointsDetailData.value = pointsDetailListReq(page, size, hasCount, src)
    }

    private suspend fun pointsDetailListReq(
        page: Int?,
        size: Int?,
        hasCount: Boolean?,
        src: Int?
    ) = withContext(Dispatchers.IO) {
        handleResponse(
            ApiClient.instance.getService(CommonApi::class.java).pointsDetailList(page,size,hasCount,src)
        )
    }

    /**
     * 积分上报数据
     */
    val scoreData = MutableLiveData<HttpResult<BaseReq<*>>>()

    /**
     * The sign string travels with param to scoreReq; nothing here computes or checks it.
     */
    suspend fun getScore(param: AddScoreParm,sign:String) = withContext(Dispatchers.Main) {
        scoreData.value =  getScoreReq(param,sign)
    }

    private suspend fun getScoreReq(param: AddScoreParm,sign:String) = withContext(Dispatchers.IO) {
        handleResponse(
            ApiClient.instance.getService(CommonApi::class.java).scoreReq(param,sign)
        )
    }


    /**
     * 推送数据
     */
    val pushConfigData = MutableLiveData<HttpResult<BaseReq<MutableList<PushPageData>>>>()

    suspend fun getPushConfigList() = withContext(Dispatchers.Main) {
        pushConfigData.value = getPushConfigListReq()
    }

    private suspend fun getPushConfigListReq() = withContext(Dispatchers.IO) {
        handleResponse(
            ApiClient.instance.getService(CommonApi::class.java).pushConfigListReq()
        )
    }

    /**
     * 广告开关
     */
    val adSwitchData = MutableLiveData<HttpResult<BaseReq<*>>>()

    suspend fun adSwitch() = withContext(Dispatchers.Main) {
        adSwitchData.value = adSwitchReq()
    }

    /**
     * Follows the same IO-then-handleResponse path as the other requests, and its outcome lands in
     * adSwitchData.
     */
    private suspend fun adSwitchReq() = withContext(Dispatchers.IO) {
        handleResponse(
            ApiClient.instance.getService(CommonApi::class.java).adSwitchReq()
        )
    }
}
