/*
 * Exposes postMessage to WebView JavaScript and hands each posted string to onWebViewEvent.
 */
package deposit.ui

import android.webkit.JavascriptInterface

public class WebViewBridge(private val onWebViewEvent: (String) -> Unit) {
    @JavascriptInterface
    public fun postMessage(message: String) {
        onWebViewEvent(message)
    }
}
