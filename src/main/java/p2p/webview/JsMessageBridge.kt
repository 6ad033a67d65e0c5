package p2p.webview

import android.webkit.JavascriptInterface

/**
 * Bridge that forwards messages posted from the web page to [onMessage].
 */
class JsMessageBridge(
    private val onMessage: (String) -> Unit
) {

    /**
     * Callable from page JavaScript, which invokes it on a background thread rather than the main
     * thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        onMessage(message)
    }
}
