package app.retry

import callbacks.Action2
import identity.IdProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tags each request with the installation id from [idProvider] and tries it again, up to
 * [MAX_RETRIES] times, when it fails with an I/O error or a server error (5xx). [onRetry] runs
 * before each new try; the last try's response or error goes back to the caller.
 */
class RetryInterceptor(private val onRetry: Action2, private val idProvider: IdProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header(HEADER, idProvider.getId()).build()
        var attempt = 0
        while (true) {
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                if (attempt >= MAX_RETRIES) throw e
                null
            }
            if (response != null && (response.code < 500 || attempt >= MAX_RETRIES)) return response
            response?.close()
            attempt++
            onRetry.get()
        }
    }

    companion object {
        const val HEADER = "X-Installation-Id"
        const val MAX_RETRIES = 2
    }
}
