/*
 * Enables JavaScript on a newly created WebView and then loads the given URL.
 */
package app.survey

import android.webkit.WebView

class WebViewSetup(val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }
}
