/*
 * Pairs an access token value with its expiry date, both held as text.
 */
package app.webview2

data class WebViewAccessToken(val value: String, val expiryDate: String) {

  companion object {
    val EMPTY = WebViewAccessToken("", "")
  }
}
