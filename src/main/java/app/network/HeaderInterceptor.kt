package app.network

import app.interceptors.StagingAuthorizationInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Staging builds send [headerValue] as the staging gate's credential; other builds, or an empty
 * value, leave requests as they are.
 */
class HeaderInterceptor(
    private val isStaging: Boolean,
    private val headerValue: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isStaging || headerValue.isEmpty()) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header(StagingAuthorizationInterceptor.HEADER, headerValue).build()
        )
    }
}
