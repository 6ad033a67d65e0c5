/*
 * Shows a web page inside the system bar insets, loading the given URL straight into the WebView
 * once the view is created.
 */
package app.ui.screens

import androidx.compose.foundation.layout.systemBarsPadding
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState

@Composable
fun WebViewScreen(url: String) {
    // The state starts without a URL; the page is loaded once the WebView is created.
    WebViewContent(
        url = url,
        webState = rememberWebViewState("")
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
    url: String,
    webState: WebViewState
) {
    // With captureBackPresses off, the back key is not used to go back through the page history
    // and is left to the app; the view is sized to match its parent before the URL is loaded.
    WebView(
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
