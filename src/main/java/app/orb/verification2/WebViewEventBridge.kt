package app.orb.verification2

import android.webkit.JavascriptInterface

/**
 * receives the events from the webview and sends them to the onWebViewEvent callback
 * @param onWebViewEvent callback that is called when an event is received from the webview
 */
class WebViewEventBridge(private val onWebViewEvent: (String) -> Unit) {
    /**
     * Without this annotation, page JavaScript cannot call the method. Calls arrive off the main
     * thread.
     */
    @JavascriptInterface
    fun sendEvent(message: String) {
        onWebViewEvent(message)
    }
}
