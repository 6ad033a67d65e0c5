package app.logging

import app.logging2.LogFormatter
import app.logging2.LogTag
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/** Logs the calls of an OkHttp client that fail, with the request that failed. */
class OkHttpLoggerListener(private val logger: Logger) : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        val request = call.request()
        logger.logError(
            LogFormatter.format(LogTag.NetworkRequestTag, "${request.method} ${request.url.encodedPath} failed: ${ioe.message}"),
        )
    }
}
