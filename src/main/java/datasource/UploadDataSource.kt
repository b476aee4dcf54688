/*
 * Declares image upload and security-token calls. Three of them return Unit, so their results can
 * reach a caller only through the three MutableLiveData fields. uploadImgResult returns its
 * HttpResult directly.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.SecurityTokenData
import com.obroto.lib.coremodel.data.bean.UploadImgData
import com.obroto.lib.coremodel.data.bean.UploadImgMultiData
import com.obroto.lib.coremodel.data.parm.SecurityTokenParm
import com.obroto.lib.coremodel.data.req.BaseReq
import java.io.File

/** The calls of one feature, as its data source answers them and its view model reads them. */
interface UploadDataSource {
    val uploadImgLiveData: MutableLiveData<HttpResult<BaseReq<UploadImgData>>>
    val uploadImgMultiLiveData: MutableLiveData<HttpResult<BaseReq<UploadImgMultiData>>>
    val securityTokenLiveData: MutableLiveData<HttpResult<BaseReq<SecurityTokenData>>>
    suspend fun fetchSecurityToken(parm: SecurityTokenParm)
    suspend fun uploadImgMulti(files: List<File>)
    suspend fun uploadImg(file: File)
    /**
     * Returns the same reply type that uploadImgLiveData holds, so a caller awaiting a single
     * upload needs no observer.
     */
    suspend fun uploadImgResult(file: File): HttpResult<BaseReq<UploadImgData>>
}
