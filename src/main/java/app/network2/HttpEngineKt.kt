/*
 * Lets an Apollo client builder share one OkHttpClient for both its HTTP and WebSocket engines,
 * and turns Apollo header lists into OkHttp Headers.
 */
package app.network2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

fun ApolloClient.Builder.installEngines(okHttpClient: OkHttpClient) {
  this.httpEngine(DefaultHttpEngine(okHttpClient))
  this.webSocketEngine(DefaultWebSocketEngine(okHttpClient))
}

/**
 * Each header is added rather than set, so repeated names are all kept in list order, and an empty
 * list gives empty Headers.
 */
fun List<HttpHeader>.toHeaders(): Headers {
  val builder = Headers.Builder()
  this.forEach { header -> builder.add(header.name, header.value) }
  return builder.build()
}
