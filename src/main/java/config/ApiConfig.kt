package config

/**
 * Where the app's backend is. Every environment code (act, act2, dl, prerelease, online) points at
 * the server given by the setting `api.base.url.<code>`, else `api.base.url`, else the stand-in
 * backend on this machine ([DEFAULT_BASE_URL]). The driving-test question bank is read from
 * `api.category.url`, else the same server.
 */
object ApiConfig {
    /** Port of the backend stand-in (stubs/server) on 127.0.0.1. */
    const val PORT = 18765
    const val DEFAULT_BASE_URL = "http://127.0.0.1:$PORT/"

    private var envCode = ""

    /** The login token; App hands in where it keeps it (ApiClient.init). */
    var tokenProvider: () -> String? = { null }

    val token: String
        get() = tokenProvider().orEmpty()

    val baseUrl: String
        get() = System.getProperty("api.base.url.$envCode")
            ?: System.getProperty("api.base.url")
            ?: DEFAULT_BASE_URL

    val host: String
        get() = baseUrl.trimEnd('/')

    fun baseUrl(): String = baseUrl

    fun getCategoryUrl(): String = System.getProperty("api.category.url") ?: baseUrl

    fun getEnvCode(): String = envCode

    fun setEnvCode(code: String) {
        envCode = code
    }
}
