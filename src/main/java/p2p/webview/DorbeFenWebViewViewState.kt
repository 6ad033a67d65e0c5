package p2p.webview

import app.webview2.WebViewAccessToken

/**
 * Holds the required info for p2p virtual web view
 *
 * @property url is the url of the p2p virtual page
 * @property accessToken token used for the auth cookie
 * @property isLoadingWebViewData denotes if the web view data is loading
 */
data class DorbeFenWebViewViewState(
    val url: String,
    val accessToken: WebViewAccessToken,
    val isLoadingWebViewData: Boolean
)
