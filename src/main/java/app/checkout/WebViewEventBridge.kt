/*
 * Exposes sendEvent to page JavaScript and passes each message string unchanged to the callback.
 */
package app.checkout

import android.webkit.JavascriptInterface

class WebViewEventBridge(private val onWebViewEvent: (String) -> Unit) {
    @JavascriptInterface
    fun sendEvent(message: String) {
        onWebViewEvent(message)
    }
}
