/*
 * Configures a newly created WebView and loads the checkout URL. It publishes the view to shared
 * state for script-based back handling, turns on JavaScript and storage, exposes the event bridge
 * to the page, and accepts third-party cookies.
 */
package app.checkout

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewInitializer(
  private val webView: MutableState<WebView?>,
  private val bridge: WebViewEventBridge,
  private val url: String
) : (WebView) -> Unit {
  override fun invoke(view: WebView) {
    // Publishing the view switches handleBack to its script path.
    webView.value = view
    view.settings.apply {
      javaScriptEnabled = true
      domStorageEnabled = true
      allowFileAccess = true
    }
    view.apply {
      // Page scripts reach the bridge as the global Android object.
      addJavascriptInterface(bridge, "Android")
      CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
      layoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      // Loaded last, so the settings and the bridge are in place for the first page.
      loadUrl(this@WebViewInitializer.url)
    }
  }
}
