package api
import com.obroto.lib.coremodel.http.ApiResponse
import com.obroto.lib.coremodel.data.bean.*
import com.obroto.lib.coremodel.data.parm.*
import com.obroto.lib.coremodel.data.req.BaseReq
import retrofit2.http.*

/** What an enterprise asks for to attest a member. */
interface AttestationApi {
    @GET("enterprise/attestation")
    suspend fun getAttestation(@Query("eid") eid: String?): ApiResponse<BaseReq<AttestationData>, HttpError>
}
