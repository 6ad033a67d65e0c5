package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * Gives every request that changes state (any method but GET and HEAD) an Idempotency-Key, so the
 * deposit and withdraw services can drop a repeat of the same request. A key the caller already
 * set is kept, and OkHttp's own retries reuse the request, and with it the key.
 */
class IdempotencyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method == "GET" || request.method == "HEAD" || request.header(HEADER) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER, UUID.randomUUID().toString()).build())
    }

    companion object {
        const val HEADER = "Idempotency-Key"
    }
}
