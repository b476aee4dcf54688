package auth

/**
 * The answer of an Alipay auth (AuthTask.authV2): its resultStatus and memo, and from its result
 * string ("success=true&auth_code=..&result_code=200&..") the result code and the auth code.
 * removeBrackets drops the quotes some answers put around each value.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    var resultStatus: String? = null
    var memo: String? = null
    var result: String? = null
    var resultCode: String? = null
    var authCode: String? = null
    var alipayOpenId: String? = null

    init {
        resultStatus = rawResult?.get("resultStatus")
        memo = rawResult?.get("memo")
        result = rawResult?.get("result")
        result?.split("&")?.forEach { pair ->
            val key = pair.substringBefore("=")
            var value = pair.substringAfter("=", "")
            if (removeBrackets) value = value.removeSurrounding("\"")
            when (key) {
                "result_code" -> resultCode = value
                "auth_code" -> authCode = value
                "alipay_open_id" -> alipayOpenId = value
            }
        }
    }

    override fun toString(): String =
        "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
