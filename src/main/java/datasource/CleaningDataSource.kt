package datasource
import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.ProductInfo
import com.obroto.lib.coremodel.data.req.BaseReq

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface CleaningDataSource {
    val productList: MutableLiveData<HttpResult<BaseReq<List<ProductInfo>>>>
    suspend fun loadProductList(eid: String)
}
