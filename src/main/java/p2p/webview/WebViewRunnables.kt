package p2p.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Reloads the page of the current web view, so it shows what the finished transaction changed.
 */
class WebViewRefreshRunnable(private val webView: MutableState<WebView?>) : Runnable {
    override fun run() {
        webView.value?.reload()
    }
}

/**
 * Redraws the current web view after a failed transaction, keeping the page it shows.
 */
class WebViewInvalidateRunnable(private val webView: MutableState<WebView?>) : Runnable {
    override fun run() {
        webView.value?.invalidate()
    }
}
