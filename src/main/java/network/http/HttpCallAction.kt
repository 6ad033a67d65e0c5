/*
 * Performs one blocking HTTPS request described by a RequestSpec and wraps the response bytes in
 * an HttpResponse. The body is built as JSON and, if the context has a payload transformer,
 * encoded by it; the body is written only for POST. The response is read from the normal or error
 * stream and decoded by the same transformer when present. The connection is disconnected in every
 * case, including when reading throws.
 */
package network.http

import org.json.JSONObject
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class HttpCallAction(
  private val config: RequestContext,
  private val requestSpec: RequestSpec
) : () -> HttpResponse {
  override fun invoke(): HttpResponse {
    val bodyJson: JSONObject = JSONObject(requestSpec.body()).also {
      it.toString()
      it.toString(2)
    }

    // Without a transformer the UTF-8 JSON bytes are sent unchanged.
    val bodyRaw = bodyJson.toString().toByteArray(Charsets.UTF_8).let { raw ->
      config.payloadTransformer?.encode(raw) ?: raw
    }

    val url = URL(requestSpec.url())
    // The URL must open an HTTPS connection; any other kind makes this cast throw.
    val connection = url.openConnection() as HttpsURLConnection

    connection.url.toString()
    requestSpec.headers().keys.forEach { k ->
      val v = requestSpec.headers()[k]
      connection.setRequestProperty(k, requestSpec.headers()[k])
    }

    try {
    when (requestSpec.methodType()) {
      POST -> {
        connection.requestMethod = "POST"
        connection.doOutput = true

        DataOutputStream(connection.outputStream).use { os ->
          os.write(bodyRaw)
          os.flush()
        }
      }

      GET -> {
        connection.requestMethod = "GET"
      }
    }

    val isOkResponse: Boolean = connection.responseCode == HttpsURLConnection.HTTP_OK

    val responseStream: InputStream =
      if (isOkResponse) {
        DataInputStream(connection.inputStream)
      } else {
        connection.errorStream ?: connection.inputStream
      }

    return responseStream.use {
      val responseBody = it.readBytes()
      responseBody.toString(Charsets.UTF_8)

      config.payloadTransformer?.run {
        val responsePayload = decode(responseBody)

        // If decoding an error response yields nothing, the raw bytes are returned instead, so the
        // server's error text is kept.
        if (responsePayload.isEmpty() && !isOkResponse) {
          HttpResponse(responseBody)
        } else {
          HttpResponse(responsePayload)
        }
      } ?: HttpResponse(responseBody)
    }
    } finally {
      connection.disconnect()
    }
  }
}
