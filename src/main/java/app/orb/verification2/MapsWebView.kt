/*
 * Shows the operators map in a WebView once the view model's state holds a map URL. It sends page
 * events, outside links and geolocation answers back to the view model as screen events.
 * VerificationScreen keeps two remembered slots for the WebView's pending geolocation callback and
 * origin. The chrome client fills them when the page asks for location, and a LaunchedEffect keyed
 * on the permission result answers that callback later. A spinner overlay covers the page while it
 * loads.
 */
package app.orb.verification2

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.GeolocationPermissions.Callback
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import app.ui.compose2.ColorTokens
import analytics3.Screen
import app.ui.components2.drawPrimarySpinner
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import permission.PermissionResult
import permission.PermissionResult.PermissionStatus.DENIED
import permission.PermissionResult.PermissionStatus.GRANTED
import permission.PermissionResult.PermissionStatus.PERMA_DENIED
import app.store.LocalStateViewModel
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import modifiers.webViewLayout
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun VerificationScreen(
    showVerifyButton: Boolean,
    viewModel: LocalStateViewModel<OrbVerificationState> = koinViewModel(qualifier = named("orb-verification")),
) {
    val state by viewModel.stateFlow.collectAsState()
    // Remembered so the callback captured by the chrome client is still there when the permission
    // result arrives in a later recomposition.
    val geoLocationCallback = remember { mutableStateOf<Callback?>(null) }
    val geoLocationCallbackOrigin = remember { mutableStateOf<String?>(null) }
    // Nothing is drawn while operatorsMapUrl is null.
    state.operatorsMapUrl?.let {
        WebViewContent(
            webResult = rememberWebViewState(it),
            onLinkClick = { url -> viewModel.dispatch(ScreenEvent.OpenDirectionsInExternalApp(url)) },
            eventBridge = remember {
                // Remembered so the same bridge instance stays across recompositions, since
                // onCreatedCallback is keyed on it and would be rebuilt for a new one.
                WebViewEventBridge { eventName -> viewModel.dispatch(ScreenEvent.WebAction(eventName)) }
            },
            geoLocationPermission = state.geoLocationPermission,
            geoCallback = geoLocationCallback,
            geoOrigin = geoLocationCallbackOrigin,
            onReset = { viewModel.dispatch(ScreenEvent.ScreenReset) },
            onCapture = { viewModel.dispatch(ScreenEvent.ScreenCapture) },
            onPause = { viewModel.dispatch(ScreenEvent.ScreenPause) },
        )
    }

    // Keyed on Unit, so the URL fetch and the screen analytics event are dispatched once when the
    // screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ScreenEvent.FetchOperatorsMapUrl(showVerifyButton))
        viewModel.dispatch(Screen.OrbVerificationMap)
    }
}

private fun isSameOrigin(current: String?, target: Uri?): Boolean {
    val base = current?.let { Uri.parse(it) } ?: return false
    return target != null && base.scheme == target.scheme && base.host == target.host && base.port == target.port
}

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun WebViewContent(
    webResult: WebViewState,
    onLinkClick: (String) -> Unit = {},
    eventBridge: WebViewEventBridge,
    geoLocationPermission: PermissionResult?,
    geoCallback: MutableState<Callback?>,
    geoOrigin: MutableState<String?>,
    onReset: () -> Unit,
    onCapture: () -> Unit,
    onPause: () -> Unit,
) {
    // Reruns each time the permission result changes. A null result dispatches a capture event. A
    // denial answers the WebView with allow false, and a grant answers allow true and then
    // dispatches a pause event, both with retain true. If no prompt has been seen, the stored
    // callback is null and nothing is answered.
    LaunchedEffect(key1 = geoLocationPermission) {
        when (geoLocationPermission?.result) {
            null -> onCapture()
            DENIED,
            PERMA_DENIED,
            -> geoCallback.value?.invoke(geoOrigin.value, false, true)
            GRANTED -> {
                geoCallback.value?.invoke(geoOrigin.value, true, true)
                onPause()
            }
        }
    }

    val client = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // A null request yields the text "null", which matches neither rule below, so loading
            // is not overridden.
            val url = request?.url.toString()
            // Directions links go to onLinkClick instead of loading in the WebView
            // Main-frame navigations away from the current page's origin (not the server's
            // redirects) open outside the WebView too, so no foreign page gets the bridge.
            return (url.contains("https://www.google.com/maps/dir")).also {
                if (it) {
                    onLinkClick(url)
                }
            } || (request?.isForMainFrame == true && !request.isRedirect && !isSameOrigin(view?.url, request.url)).also {
                if (it) onLinkClick(url)
            }
        }
    }

    val chromeClient = object : AccompanistWebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: Callback?,
        ) {
            // Callback and origin are stored here so the permission LaunchedEffect can answer this
            // prompt once a result arrives.
            onReset()
            geoCallback.value = callback
            geoOrigin.value = origin

            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    val onCreatedCallback = remember(eventBridge) {
        { viewElement: WebView ->
            viewElement.settings.javaScriptEnabled = true
            // The bridge is reachable from page scripts as the global Android object, which is why
            // the client sends cross-origin main-frame navigations outside the WebView.
            viewElement.addJavascriptInterface(eventBridge, "Android")
        }
    }

    Box(
        Modifier.fillMaxSize(),
    ) {
        WebView(
            state = webResult,
            modifier = Modifier.webViewLayout(),
            onCreated = onCreatedCallback,
            client = client,
            chromeClient = chromeClient,
        )
        // Drawn after the WebView in the same Box, so it sits on top of the page while loading.
        if (webResult.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorTokens.overlayBackground),
            ) {
                drawPrimarySpinner(Modifier.align(Alignment.Center))
            }
        }
    }
}
