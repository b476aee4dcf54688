/*
 * Declares one Retrofit suspend endpoint that searches places by keyword kw, capped at size
 * results. A null kw is left out of the query.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*

/** Places found by keyword. */
interface MarkApi {
    @GET("mark/list")
    suspend fun markList(@Query("kw") kw: String?, @Query("size") size: Int): ApiResponse<BaseReq<List<Location>>, HttpError>
}
