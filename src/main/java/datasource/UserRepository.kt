/*
 * Declares version-check, profile-update and coupon calls as suspend functions returning Unit,
 * with four MutableLiveData fields for four calls. None of the calls returns its reply, so an
 * observer reads it from these fields.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.CouponsData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LatestVersionData
import com.obroto.lib.coremodel.data.parm.ModifyUserInfoParm
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface UserRepository {
    val checkVersionData: MutableLiveData<HttpResult<BaseReq<LatestVersionData>>>
    /**
     * modifyUserInfoData and couponsApplyData are typed BaseReq<*>, so observers get no typed
     * payload from them.
     */
    val modifyUserInfoData: MutableLiveData<HttpResult<BaseReq<*>>>
    val couponsListData: MutableLiveData<HttpResult<BaseReq<List<CouponsData>>>>
    val couponsApplyData: MutableLiveData<HttpResult<BaseReq<*>>>
    suspend fun checkVersion(appId: String?, version: String?, type: String?)
    suspend fun modifyUserInfo(body: ModifyUserInfoParm?)
    suspend fun couponsList(type: List<Int>?, status: Int?, id: String?)
    suspend fun couponsApply(bid: String?, pid: String?)
}
