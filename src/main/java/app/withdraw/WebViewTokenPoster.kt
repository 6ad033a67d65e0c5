package app.withdraw

import android.webkit.WebView
import app.bridge.JavascriptBridge
import java.net.URLEncoder

// Enables the JS bridge and posts the form-encoded token to the url
internal class WebViewTokenPoster(
  private val javascriptBridge: JavascriptBridge,
  private val token: String?,
  private val url: String?,
) : (WebView) -> Unit {
  override operator fun invoke(webView: WebView) {
    webView.settings.apply { javaScriptEnabled = true }
    // Registered before postUrl because a page sees the interface only from the next load.
    webView.addJavascriptInterface(javascriptBridge, "android")
    // Body is form-encoded, e.g. token "a b&c" is sent as "token=a+b%26c".
    webView.postUrl(url.orEmpty(), "token=${URLEncoder.encode(token, "UTF-8")}".toByteArray())
  }
}
