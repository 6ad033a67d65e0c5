package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the configuration service's access token as a bearer Authorization header. The token is
 * read from [accessTokenProvider] on each request; while it is empty the request goes out as is.
 */
class TokenInterceptor(private val accessTokenProvider: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = accessTokenProvider()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
