/*
 * Immutable web view state: page URL, access token and loading flag.
 */
package deposit.dorbefen

import app.webview2.WebViewAccessToken

data class DepositDorbeFenWebViewViewState(
  val url: String,
  val accessToken: WebViewAccessToken,
  val isWebViewDataLoading: Boolean,
)
