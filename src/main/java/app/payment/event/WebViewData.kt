/*
 * Pairs a web view URL with its access token; EMPTY holds blank defaults.
 */
package app.payment.event

import app.webview2.WebViewAccessToken

data class WebViewData(val webViewUrl: String, val webViewAccessToken: WebViewAccessToken) {
  companion object {
    val EMPTY = WebViewData("", WebViewAccessToken.EMPTY)
  }
}
