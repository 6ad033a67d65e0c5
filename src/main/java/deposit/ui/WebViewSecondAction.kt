/*
 * When invoked, posts a WebViewSecondRunnable on the held WebView's UI thread; does nothing while
 * no WebView exists.
 */
package deposit.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewSecondAction(
    private val webView: MutableState<WebView?>
) : () -> Unit {
    override fun invoke() {
        webView.value?.post(
            WebViewSecondRunnable(
                webView
            )
        )
    }

}
