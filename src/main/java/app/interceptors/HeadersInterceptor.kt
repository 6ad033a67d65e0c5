/*
 * Rebuilds each outgoing request with the package and version headers from clientInfo, replacing
 * any values already set under those names, then passes it down the chain.
 */
package app.interceptors

import app.config2.ClientInfo
import okhttp3.Interceptor
import okhttp3.Response

/** Names the client on every request: its package and its version. */
class HeadersInterceptor(private val clientInfo: ClientInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_PACKAGE, clientInfo.getPackageName())
                .header(HEADER_VERSION, clientInfo.getVersionName())
                .build()
        )

    companion object {
        const val HEADER_PACKAGE = "X-App-Package"
        const val HEADER_VERSION = "X-App-Version"
    }
}
