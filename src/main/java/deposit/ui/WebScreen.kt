/*
 * Hosts a payment web page in a WebView and links it to a view model whose state gives the url,
 * the access token and a loading flag. A spinner shows while that data loads. After that, the
 * WebView is created, given the token as a cookie and pointed at the url. Load errors and JS
 * bridge messages return to the view model as events, and the shared webView holder lets the
 * dispatched action objects reach the WebView once it exists.
 */
package deposit.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView as ComposeWebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import app.ui.components2.LoadingIndicator
import deposit.dorbefen.DepositDorbeFenWebViewViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.payment.event.PaymentEvent
import payment.PaymentFlow
import app.store.LocalStateViewModel
import theme.ScreenBackground
import app.ui.modifiers.screenContainer
import app.ui.modifiers.screenContent
import app.webview2.WebViewAccessToken

@Composable
fun WebScreen(
    viewModel: LocalStateViewModel<DepositDorbeFenWebViewViewState> = koinViewModel(
        qualifier = named<PaymentFlow.P2P.VirtualWebView>()
    )
) {
    val state by viewModel.stateFlow.collectAsState()
    val webView = remember {
        mutableStateOf<WebView?>(null)
    }

    // Only the first error of the current request is reported. The effect reruns whenever that
    // error changes, and a null error dispatches nothing.
    val errors = rememberWebViewState("").let {
        val firstError = it.errorsForCurrentRequest.firstOrNull()
        LaunchedEffect(firstError) {
            if (firstError != null) {
                viewModel.dispatch(
                    PaymentEvent.MerchantEvent.WebViewLoadingFailed(
                        reason = "Web view returned errors: " + firstError.error.description
                    )
                )
            }
        }
        it
    }

    // Messages posted through the JS interface by a page on the origin of the loaded url are forwarded to the view model
    val webViewBridge: WebViewBridge = remember {
        WebViewBridge { message ->
            if (isSameOrigin(errors.lastLoadedUrl, state.url)) {
                viewModel.dispatch(
                    PaymentEvent.MerchantEvent.OnDorbeFenWebViewEvent(
                        message,
                        WebViewNoArgAction(webView),
                        WebViewSecondAction(webView),
                        WebViewBoolAction(webView)
                    )
                )
            }
        }
    }


    WebContent(
        state.url, state.accessToken, state.isWebViewDataLoading, errors, webViewBridge, webView
    )

    // Because WebContent turns off captureBackPresses, every back press ends up here and never
    // moves through the WebView's history.
    BackHandler {
        viewModel.dispatch(PaymentEvent.OnDorbeFenWebViewEvent)
    }
}

/**
 * Scheme and host are compared ignoring case, and ports are compared exactly; a null page url or
 * host gives false. Uri reports -1 for an absent port, so a page url that states port 443 does not
 * match an expected url that leaves the port out.
 */
private fun isSameOrigin(pageUrl: String?, expectedUrl: String): Boolean {
    val page = pageUrl?.let { Uri.parse(it) } ?: return false
    val expected = Uri.parse(expectedUrl)
    val host = page.host ?: return false
    return page.scheme.equals(expected.scheme, ignoreCase = true) &&
        host.equals(expected.host, ignoreCase = true) &&
        page.port == expected.port
}

@Composable
fun CenteredProgress() {
    Box(
        modifier = Modifier.fillMaxSize().background(ScreenBackground)
    ) {
        LoadingIndicator(Modifier.align(Alignment.Center))
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebContent(
    url: String,
    accessToken: WebViewAccessToken,
    isDataLoading: Boolean,
    errors: WebViewState,
    webViewBridge: WebViewBridge,
    webView: MutableState<WebView?>
) {
    // While data loads, a spinner replaces the whole WebView. The WebView and pageLoad are created
    // only after loading ends, and pageLoad starts at true again if loading restarts.
    if (isDataLoading){
         CenteredProgress()
    }else{
        val pageLoad = remember {
            mutableStateOf<Boolean>(true)
        }
        Box(
            modifier = Modifier.screenContainer().fillMaxSize()
        ) {
            ComposeWebView(
                state = errors,
                modifier = Modifier.screenContent(),
                captureBackPresses = false,
                onCreated = {
                    it.apply {
                        // The WebView is published here so that the action objects handed to the
                        // view model can post work to it.
                        webView.value = this
                        settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            allowFileAccess = false
                        }
                        addJavascriptInterface(webViewBridge, "android")

                        // The page reads the access token from this cookie
                        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                        // The cookie is set before loadUrl below, so the first request already
                        // carries it. Its expires value comes from the token's expiry date, and
                        // path=/ covers every path on that host.
                        CookieManager.getInstance().setCookie(
                            url,
                            "auth={\"token\":\"${accessToken.value}\"}; expires=${accessToken.expiryDate}; path=/"
                        )

                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        loadUrl(url)
                    }
                },
                client = object : AccompanistWebViewClient() {
                    override fun onPageFinished(view: WebView, pageUrl: String?) {
                        pageLoad.value = false
                        super.onPageFinished(view, pageUrl)
                    }

                    override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                        pageLoad.value = true
                        super.onPageStarted(view, pageUrl, favicon)
                    }
                }
            )

            // The spinner is drawn after the WebView inside the Box, so it covers the page. It
            // shows until the first onPageFinished and again from each later onPageStarted.
            if (pageLoad.value) {
                CenteredProgress()
            }
        }
    }

}
