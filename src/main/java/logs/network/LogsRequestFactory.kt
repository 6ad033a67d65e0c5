/*
 * Configures the shared base request factory for log uploads: JSON content, with the URL built as
 * the endpoint plus /api/v2/logs.
 */
package logs.network

import logs.sdk.SdkLogger
import network.BaseRequestFactory
import okhttp3.OkHttpClient
import java.util.Locale

class LogsRequestFactory(
    endpoint: String,
    clientToken: String,
    private val source: String,
    sdkVersion: String,
    callFactory: OkHttpClient,
    internalLogger: SdkLogger
) : BaseRequestFactory(
    String.format(Locale.US, "%s/api/v2/%s", endpoint, "logs"),
    clientToken,
    source,
    sdkVersion,
    callFactory,
    "application/json",
    internalLogger
) {
    /**
     * Sends the constructor's source again, this time as the ddsource attribute.
     */
    override fun getExtraAttributes(): Map<String, Any> {
        return mapOf("ddsource" to source)
    }
}
