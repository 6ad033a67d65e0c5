package app.ui.screens

import androidx.compose.foundation.layout.systemBarsPadding
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hc.f_2
import hc.h_2

@Composable
fun WebViewScreen(url: String) {
    // The state starts without a URL; the page is loaded once the WebView is created.
    WebViewContent(
        url = url,
        webState = f_2.b("")
    )
}

/**
 * Silences the lint check against enabling JavaScript in a WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
    url: String,
    webState: h_2
) {
    f_2.a(
        state = webState,
        modifier = Modifier.systemBarsPadding(),
        captureBackPresses = false,
        onCreated = { webView ->
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.loadUrl(url)
        },
    )
}
