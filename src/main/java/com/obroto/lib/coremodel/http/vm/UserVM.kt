/*
 * Gives the UI version checks, coupon listing and applying, and user-info edits. Each method
 * starts a coroutine in the view model's scope and calls the repository, whose LiveData fields
 * this class re-exposes for observers. Nothing is stored here, so observers see only what the
 * repository posts.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.UserRepository
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LatestVersionData
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.data.req.BaseReq
import kotlinx.coroutines.launch

class UserVM(private val dataSource: UserRepository) : ViewModel() {

    val latestVersionResult: LiveData<HttpResult<BaseReq<LatestVersionData>>> = dataSource.checkVersionData

    fun checkVersion(appId: String?, version: String?, type: String?) {
        viewModelScope.launch {
            dataSource.checkVersion(appId, version, type)
        }
    }

    /**
     * Its type is inferred from the repository's modify-user-info data, which modifyUserInfo
     * drives.
     */
    val statusResult = dataSource.modifyUserInfoData

    val couponsResult: LiveData<HttpResult<BaseReq<List<CouponsData>>>> = dataSource.couponsListData

    fun couponsApply(bid: String?, pid: String?) {
        viewModelScope.launch {
            dataSource.couponsApply(bid, pid)
        }
    }

    //空参数，默认查询所有的优惠券
    fun couponsList(type: List<Int>? = null, status: Int? = null, id: String? = null) {
        // All three filters default to null and are passed to the repository unchanged.
        viewModelScope.launch {
            dataSource.couponsList(type, status, id)
        }
    }

    /**
     * Backed by the repository's coupon-apply data, so couponsApply results arrive here and not in
     * couponsResult.
     */
    val actionResult = dataSource.couponsApplyData

    fun modifyUserInfo(parm: ModifyUserInfoParm?) {
        viewModelScope.launch {
            dataSource.modifyUserInfo(parm)
        }
    }
}
