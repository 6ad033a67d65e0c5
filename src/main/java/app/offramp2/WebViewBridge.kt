/*
 * Gives a WebView two methods that page JavaScript can call, and both pass the raw message string
 * to the same callback, so scripts may use either name.
 */
package app.offramp2

import android.webkit.JavascriptInterface

class WebViewBridge(private val onWebViewEvent: (String) -> Unit) {
	@JavascriptInterface
	fun postMessage(message: String) {
		onWebViewEvent(message)
	}

	@JavascriptInterface
	fun sendEvent(message: String) {
		onWebViewEvent(message)
	}
}
