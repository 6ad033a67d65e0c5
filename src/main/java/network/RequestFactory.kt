package network

import okhttp3.Request

/**
 * Makes the OkHttp request to send; each call may return a new one.
 */
interface RequestFactory {
    fun createRequest(): Request
}
