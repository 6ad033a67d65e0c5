/*
 * Configures a request factory that sends spans as plain UTF-8 text, using the default dispatcher.
 */
package trace.export

import okhttp3.OkHttpClient
import upload.dispatch.DefaultDispatcher
import upload.request.BaseRequestFactory
import java.util.Locale

/**
 * Locale.US keeps the formatted URL locale-independent; for example, endpoint E gives
 * E/api/v2/spans.
 */
internal class SpanUploader(
    endpoint: String,
    clientToken: String,
    source: String,
    sdkVersion: String,
    callFactory: OkHttpClient,
) : BaseRequestFactory(
    url = String.format(Locale.US, "%s/api/v2/%s", endpoint, "spans"),
    clientToken = clientToken,
    source = source,
    sdkVersion = sdkVersion,
    callFactory = callFactory,
    contentType = "text/plain;charset=UTF-8",
    uploadExecutor = DefaultDispatcher,
)
