package app.interceptors

import app.auth.AuthorizationHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token of the stored access token to every request. While no token is stored,
 * or when the caller set its own Authorization header, the request goes out unchanged.
 */
class AuthorizationInterceptor(private val headerProvider: AuthorizationHeaderProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val header = headerProvider.authorizationHeader()
        if (header == null || request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, header).build())
    }

    companion object {
        const val HEADER = "Authorization"
    }
}
