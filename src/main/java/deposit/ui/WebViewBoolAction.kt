/*
 * When invoked, passes the Boolean to a WebViewBoolRunnable posted on the held WebView's UI
 * thread; does nothing while no WebView exists.
 */
package deposit.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewBoolAction(
    private val webView: MutableState<WebView?>
) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        webView.value?.post(
            WebViewBoolRunnable(
                webView,boolean
            )
        )
    }

}
