package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends [header] as the staging gate's credential on every request; an empty value (production,
 * or no setting) sends nothing. It uses its own header so the user's Authorization stays as is.
 */
class StagingAuthorizationInterceptor(private val header: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (header.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, header).build())
    }

    companion object {
        const val HEADER = "X-Staging-Authorization"
    }
}
