/*
 * Logs method, URL, request body and up to 1024 response bytes for non-multipart calls whose
 * request body is at most 2 MiB, and passes oversized requests to an HttpLoggingInterceptor
 * delegate. The sent flag, set just before the chain is proceeded, decides whether a failure is
 * rethrown or retried through the delegate.
 */
package com.obroto.lib.coremodel.http.interceptor

import android.util.Log
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer

class LogInterceptor : Interceptor, HttpLoggingInterceptor.Logger {
  val tag = "LogInterceptor"
  private val loggingInterceptor by lazy { HttpLoggingInterceptor(this) }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var sent = false
    var received: Response? = null
    try {
      val request = chain.request()
      val requestBody = request.body
      // Multipart bodies are proceeded without being read, and sent is set first so a failure
      // there is rethrown.
      if (requestBody is MultipartBody) {
        Log.e(tag, "--------------------文件上传会导致 OOM不打印日志-------------------")
        sent = true
        return chain.proceed(request)
      } else {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val url = request.url.toString()
        val body = request.body
        Log.e(tag, "--------------------request-------------------")
        Log.e(tag, "request url = $url")
        Log.e(tag, "request url = ${url.replace("http", "url")}")
        Log.e(tag, "request requestMethod = ${request.method}")
        Log.e(tag, "request contentType = ${request.body?.contentType()}")
        val buffer = Buffer()
        // Unknown length is -1, so such bodies also pass the 2,097,152-byte limit below.
        val contentLength = body?.contentLength() ?: 0L
        if (contentLength <= 2 * 1024 * 1024) {
          body?.writeTo(buffer)
          val charset = Charset.forName("UTF-8")
          val parm = buffer.readString(charset)
          Log.e(tag, "request parm = $parm")
          Log.e(tag, "--------------------repsonse-------------------")
          // Set before proceeding so a failed call is rethrown rather than sent again through the
          // delegate.
          sent = true
          val response = chain.proceed(request)
          received = response
          val responseBody = response.body
          val responseLength = responseBody?.contentLength() ?: 0L
          if (responseLength <= 2 * 1024 * 1024) {
            Log.e(tag, "repsonse url = $url")
            Log.e(tag, "repsonse url = ${url.replace("http", "url")}")
            Log.e(tag, "repsonse code = ${response.code}")
            // peekBody copies at most 1024 bytes without consuming the body, leaving it readable
            // for the caller.
            Log.e(tag, "responseData = ${response.peekBody(1024).string()?.replace("http","url")}")
            return response
          } else {
            Log.e(tag, "-------------------- repsonse contentLength is more than 2M can't to log -------------------")
            return response
          }
        } else {
          // No return here: control falls through to the delegate, which proceeds the request.
          Log.e(tag, "-------------------- request contentLength is more than 2M can't to log -------------------")
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      if (sent) {
        // received is non-null only if proceed returned, so that response is closed before
        // rethrowing.
        received?.close()
        throw e
      }
      // Any exception raised before the request was sent falls back to proceeding through
      // loggingInterceptor.
      return loggingInterceptor.intercept(chain)
    }
    return loggingInterceptor.intercept(chain)
  }

  /**
   * Callback for the delegate's lines; each is URL-decoded as UTF-8, and a decode error is caught
   * and printed.
   */
  override fun log(message: String) {
    try {
      val decode = URLDecoder.decode(message, "utf-8")
      decode.replace("http","url")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
