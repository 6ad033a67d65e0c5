/*
 * Builds a GET OkHttp Request for the fixed url each time createRequest is called. Request.Builder
 * throws if the url is not a valid HTTP or HTTPS address.
 */
package network

import okhttp3.Request

class UrlRequestFactory(private val url: String) : RequestFactory {
    override fun createRequest(): Request =
        Request.Builder()
            .url(url)
            .build()
}
