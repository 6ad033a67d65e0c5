package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the configuration service's access token as the access_token query parameter, read from
 * [accessTokenProvider] on each request; while it is empty the request goes out as is.
 */
class AccessTokenInterceptor(private val accessTokenProvider: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = accessTokenProvider()
        if (token.isEmpty()) return chain.proceed(request)
        val url = request.url.newBuilder().setQueryParameter(QUERY_PARAMETER, token).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val QUERY_PARAMETER = "access_token"
    }
}
