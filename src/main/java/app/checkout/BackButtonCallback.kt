/*
 * Routes a back press after a JavaScript check finishes: either runs click scripts for the given
 * selectors inside the WebView, or dispatches BackClicked to the store.
 */
package app.checkout

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.payment.event.PaymentEvent
import app.deposit2.DepositTitleStore

class BackButtonCallback(
    private val backButtonSelectors: List<String>,
    private val webView: MutableState<WebView?>,
    val viewStore: DepositTitleStore
) : ValueCallback<String> {
    override fun onReceiveValue(result: String?) {
        // toBoolean is true only for "true" in any case, so a null result or any other string,
        // such as "false" or "null", falls through to the store.
        if (result?.toBoolean() == true) {
            val backScript = backButtonSelectors.joinToString(";", transform = ClickScript())
            // Throws if the WebView state holds null, and the script's own result is ignored.
            webView.value!!.evaluateJavascript(backScript, null)
        } else {
            viewStore.dispatch(PaymentEvent.BackClicked)
        }
    }
}
