package app.airdrop2

import android.webkit.WebView
import bridge.JavascriptBridge
import java.net.URLEncoder

// Enables JavaScript, exposes the bridge as "android" and posts the token to the lesson URL
class TokenPostAction(
    val bridge: JavascriptBridge,
    val token: String,
    val url: String
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.settings.javaScriptEnabled = true
        view.addJavascriptInterface(bridge, "android")
        val data = "token=" + URLEncoder.encode(token, "UTF-8")
        view.postUrl(url, data.toByteArray())
    }
}
