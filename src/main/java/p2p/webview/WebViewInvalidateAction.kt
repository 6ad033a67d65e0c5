package p2p.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Posts an invalidate task to the current web view, if there is one.
 */
class WebViewInvalidateAction(private val webView: MutableState<WebView?>) : () -> Unit {
    override fun invoke() {
        // Does nothing before a web view exists. post runs the task on the view's UI thread.
        webView.value?.post(WebViewInvalidateRunnable(webView))
    }
}
