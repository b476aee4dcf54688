/*
 * Declares Retrofit suspend endpoints for areas. getAreaCodes fetches the areas of one level, and
 * an areaCode taken from that list can be passed to getSubAreaCodes to fetch the areas under it.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** Administrative areas: provinces by level, then the areas under one. */
interface AreaCodeApi {
    @GET("area/list")
    suspend fun getAreaCodes(@Query("level") level: Int): ApiResponse<BaseReq<List<AreaCodeInfo>>, HttpError>

    @GET("area/sub")
    suspend fun getSubAreaCodes(@Query("areaCode") areaCode: Long): ApiResponse<BaseReq<List<AreaCodeInfo>>, HttpError>
}
