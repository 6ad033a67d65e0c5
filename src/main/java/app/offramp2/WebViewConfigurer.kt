/*
 * Sets up a WebView for checkout. It turns on JavaScript, DOM storage, file access and multiple
 * windows, and exposes one bridge object to page scripts under two names. It also accepts
 * third-party cookies, fills the parent and then loads the URL.
 */
package app.offramp2

import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView

internal class WebViewConfigurer(
    private val bridge: WebViewBridge,
    private val url: String,
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = true
            setSupportMultipleWindows(true)
        }
        view.addJavascriptInterface(bridge, "Android")
        // The same bridge is exposed under a second name as well.
        view.addJavascriptInterface(bridge, "RampInstantMobile")
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Loading comes last so the page starts with the settings and bridge objects already in
        // place.
        view.loadUrl(url)
    }

}
