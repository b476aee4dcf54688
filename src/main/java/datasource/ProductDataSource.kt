package datasource
import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface ProductDataSource {
    fun getProductListLiveData(): MutableLiveData<HttpResult<BaseReq<List<ProductInfo>>>>
    suspend fun getProductList(eid: String, type: Int, status: Int, did: String?, page: Int?, size: Int?, hasCount: Boolean?)
}
