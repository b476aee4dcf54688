package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.AreaCodeInfo
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface AreaCodeDataSource {
    val areaCodeList: MutableLiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>>
    val subAreaCodeList: MutableLiveData<HttpResult<BaseReq<List<AreaCodeInfo>>>>
    suspend fun fetchAreaCodes(level: Int)
    suspend fun fetchSubAreaCodes(areaCode: Long)
}
