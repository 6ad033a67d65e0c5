package app.interceptors

import app.config2.ClientInfo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A request that fails without an answer (no network, timeout, reset) is rethrown as an
 * IOException naming the call and the client version, with the original failure as its cause.
 * Answers, error statuses included, pass through unchanged.
 */
class ErrorInterceptor(private val clientInfo: ClientInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (exception: IOException) {
            throw IOException(
                "${request.method} ${request.url.encodedPath} failed (client ${clientInfo.getVersionName()}): ${exception.message}",
                exception,
            )
        }
    }
}
