package deposit.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Transaction success: reloads the page, so it shows what the transaction changed.
 */
class WebViewNoArgRunnable(private val webView: MutableState<WebView?>) : Runnable {
    override fun run() {
        webView.value?.reload()
    }
}

/**
 * Transaction failure: redraws the current page as it is.
 */
class WebViewSecondRunnable(private val webView: MutableState<WebView?>) : Runnable {
    override fun run() {
        webView.value?.invalidate()
    }
}

/**
 * Result of opening the external payment app: an opened app may have changed the payment, so the
 * page reloads; otherwise it is only redrawn.
 */
class WebViewBoolRunnable(
    private val webView: MutableState<WebView?>,
    private val opened: Boolean,
) : Runnable {
    override fun run() {
        val view = webView.value ?: return
        if (opened) view.reload() else view.invalidate()
    }
}
