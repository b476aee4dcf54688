/*
 * Exposes business lists, map marks and one business detail as LiveData, each filled by a suspend
 * call that returns nothing.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.EnterpriseInfo
import com.obroto.lib.coremodel.data.bean.EnterpriseNearInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.Location
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface BusinessDataSource {
    val businessList: MutableLiveData<HttpResult<BaseReq<List<EnterpriseInfo>>>>
    val markList: MutableLiveData<HttpResult<BaseReq<List<Location>>>>
    val nearList: MutableLiveData<HttpResult<BaseReq<List<EnterpriseNearInfo>>>>
    val businessDetail: MutableLiveData<HttpResult<BaseReq<EnterpriseNearInfo>>>
    /**
     * Coordinates arrive as nullable Strings rather than numbers, so no numeric check happens at
     * this boundary. isPre is a nullable Boolean.
     */
    suspend fun getBusinessList(lat: String?, lng: String?, type: Int?, isPre: Boolean?)
    suspend fun getBusiness(id: String?)
    suspend fun getMarkList(kw: String?)
    suspend fun getBusinessNearList(lat: String?, lng: String?)
}
