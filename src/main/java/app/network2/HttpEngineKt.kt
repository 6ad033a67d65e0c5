package app.network2

import client.ClientConfig
import http.HttpHeader
import okhttp3.Headers
import okhttp3.OkHttpClient
import httpengine.OkHttpEngine
import websocket.OkHttpWebSocketEngine

/**
 * Both engines share one OkHttpClient, so its settings apply to HTTP and WebSocket traffic alike.
 */
fun ClientConfig.Builder.installEngines(okHttpClient: OkHttpClient) {
  this.httpEngine = OkHttpEngine(okHttpClient)
  this.webSocketEngine = OkHttpWebSocketEngine(okHttpClient)
}

fun List<HttpHeader>.toHeaders(): Headers {
  val builder = Headers.Builder()
  // add keeps repeated header names as separate entries rather than replacing earlier ones.
  this.forEach { header -> builder.add(header.name, header.value) }
  return builder.build()
}
