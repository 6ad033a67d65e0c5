package p2p.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components2.drawPrimarySpinner
import app.store.LocalStateViewModel
import app.offramp.ViewModelQualifiers
import app.offramp.WalletEvent
import app.webview2.WebViewAccessToken
import app.ui.compose2.ColorTokens
import app.camera.ObservableUtils
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * [Screen] composable that displays the P2P virtual webview screen to the user
 *
 * @param viewModel of type [LocalStateViewModel] that provides the view state and triggers the event
 * from the [WalletEvent]
 */
@Composable
fun DorbeFenWebViewScreen(
    viewModel: LocalStateViewModel<DorbeFenWebViewViewState> =
        koinViewModel(qualifier = named(ViewModelQualifiers.Wallet.P2p.Virtual.Type.WEB_VIEW))
) {
    // Recomposes whenever the view model emits a new state.
    val viewState = viewModel.stateFlow.collectAsState().value

    // Starts null, so refresh and invalidate actions do nothing until the web view has been
    // created.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // Remembered so one bridge instance lives across recompositions. The actions capture the
    // holder, not the view, and read its current value when they run.
    val jsMessageBridge = remember {
        JsMessageBridge { message ->
            viewModel.dispatch(
                WalletEvent.WebViewAction.OnDorbeFenWebViewEvent(
                    message,
                    WebViewRefreshAction(webView),
                    WebViewInvalidateAction(webView)
                )
            )
        }
    }

    val data = rememberWebViewState("")

    val anyError = data.errorsForCurrentRequest.isNotEmpty()
    // Only the first entry's description goes into the failure event.
    LaunchedEffect(anyError) {
        if (anyError) {
            viewModel.dispatch(WalletEvent.WebViewAction.WebViewLoadingFailed("Web view returned errors: ${data.errorsForCurrentRequest.first().error.description}"))
        }
    }

    DorbeFenWebViewContent(
        dorbeFenUrl = viewState.url,
        accessToken = viewState.accessToken,
        isLoadingWebViewData = viewState.isLoadingWebViewData,
        data = data,
        jsMessageBridge = jsMessageBridge,
        webView = webView
    )

    // Back press dispatches the event to the view model
    BackHandler { viewModel.dispatch(WalletEvent.Retry) }
}

/**
 * Displays  the P2P virtual webview screen to the user
 *
 * @param dorbeFenUrl is the url of the p2p virtual page, also used for the auth cookie
 * @param accessToken token written into the auth cookie
 * @param isLoadingWebViewData shows only the loading widget while true
 * @param data state of the web view
 * @param jsMessageBridge message bridge for web to communicate to the native app
 * @param webView to be set from the web view inside
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun DorbeFenWebViewContent(
    dorbeFenUrl: String,
    accessToken: WebViewAccessToken,
    isLoadingWebViewData: Boolean,
    data: WebViewState,
    jsMessageBridge: JsMessageBridge,
    webView: MutableState<WebView?>
) {
    // While view data loads, no web view is created at all, so the cookie and URL are taken only
    // from the final state.
    if (isLoadingWebViewData) {
        showLoading()
    } else {
        // Starts true so the spinner covers the page until the first onPageFinished.
        val isPageLoading = remember { mutableStateOf(true) }
        Box(modifier = ObservableUtils.screenContainer(Modifier).fillMaxSize()) {
            /**
             * Web view client
             */
            val webClient = object : AccompanistWebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    isPageLoading.value = false
                    super.onPageFinished(view, url)
                }

                // Set on every page start, reloads included, so the overlay comes back for each
                // navigation.
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    isPageLoading.value = true

                    super.onPageStarted(view, url, favicon)
                }

                // Pages off dorbeFenUrl's origin, redirects included, are not loaded, so no other
                // page reaches the bridge.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    request.isForMainFrame && !isSameOrigin(request.url, dorbeFenUrl)
            }
            // Settings, the JavaScript interface (exposed to the page as "android") and the auth
            // cookie are all applied before loadUrl, so the first request and page already see
            // them.
            com.google.accompanist.web.WebView(
                data,
                ObservableUtils.screenContent(Modifier),
                false,
                onCreated = { context ->
                    webView.value = context
                    context.settings.javaScriptEnabled = true
                    context.settings.domStorageEnabled = true
                    context.settings.allowFileAccess = false
                    context.addJavascriptInterface(jsMessageBridge, "android")
                    CookieManager.getInstance().setAcceptThirdPartyCookies(context, true)
                    CookieManager.getInstance()
                        .setCookie(
                            dorbeFenUrl,
                            "auth={\"token\":\"${accessToken.value}\"}; expires=${accessToken.expiryDate}; path=/"
                        )
                    context.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    context.loadUrl(dorbeFenUrl)
                },
                client = webClient
            )
            // Placed after the web view in the Box, so the spinner draws on top of it.
            if (isPageLoading.value) {
                showLoading()
            }
        }
    }
}

private fun isSameOrigin(page: Uri, expectedUrl: String): Boolean {
    val expected = Uri.parse(expectedUrl)
    return page.scheme == expected.scheme && page.host == expected.host && page.port == expected.port
}

/**
 * Displays a loading widget
 */
@Composable
fun showLoading() {
    Box(
        Modifier.fillMaxSize(1.0F)
            .background(ColorTokens.loadingOverlay)
    ) {
        drawPrimarySpinner(
            Modifier.align(Alignment.Center)
        )
    }
}
