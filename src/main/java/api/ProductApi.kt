/*
 * Declares the product list endpoint for one enterprise. It returns the BaseReq envelope inside
 * ApiResponse, with HttpError on the error side.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** Products of an enterprise (same path as api.CommonApi.getPrdList). */
interface ProductApi {
    // eid, type, status and all are non-null and so always sent, while did, page, size and
    // hasCount are dropped from the query when null.
    @GET("product/list")
    suspend fun getProductList(
        @Query("eid") eid: String,
        @Query("type") type: Int,
        @Query("status") status: Int,
        @Query("all") all: Boolean,
        @Query("did") did: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("hasCount") hasCount: Boolean?
    ): ApiResponse<BaseReq<List<ProductInfo>>, HttpError>
}
