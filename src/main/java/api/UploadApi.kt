/*
 * Declares upload endpoints: an OSS token is requested with a SecurityTokenParm body, and images
 * are posted as multipart parts, one or many at a time.
 */
package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.data.req.WalletReq
import retrofit2.http.*
import okhttp3.MultipartBody

/** Image upload and the OSS upload token. */
interface UploadApi {
    @POST("upload/token")
    suspend fun getSecurityToken(@Body parm: SecurityTokenParm): ApiResponse<BaseReq<SecurityTokenData>, HttpError>

    @Multipart
    @POST("upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ApiResponse<BaseReq<UploadImgData>, HttpError>

    /**
     * Retrofit adds each part of the list to the same multipart request.
     */
    @Multipart
    @POST("upload/images")
    suspend fun uploadImages(@Part files: List<MultipartBody.Part>): ApiResponse<BaseReq<UploadImgMultiData>, HttpError>
}
