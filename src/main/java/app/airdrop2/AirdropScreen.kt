/*
 * Hosts an airdrop lesson page in a WebView and turns its events into view-model actions.
 * WebViewScreen draws a top bar with a close icon and a WebView. When the WebView is created,
 * TokenPostAction enables JavaScript, exposes the bridge and POSTs the token to the lesson URL. A
 * spinner covers the page while it loads. AirdropScreen supplies the state and view model: it
 * dispatches Reload on entry, Exit on request errors, Back on close or system back, and completion
 * for the first submitted nullifier.
 */
package app.airdrop2

import airdrop.AirdropAction
import airdrop.AirdropsState
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bridge.JavascriptBridge
import com.lanbetor.R
import app.ui.components2.SystemBarsColor
import app.ui.components2.TopBar
import app.ui.components2.ButtonVariant as TopBarAction
import app.ui.components2.drawPrimarySpinner
import app.identity.Nullifier
import token.Token
import androidx.compose.foundation.background as backgroundColor
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import app.ui.modifiers.webContent

/**
 * JavaScript and the bridge interface are enabled inside TokenPostAction, which is passed below as
 * onCreated.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WebViewScreen(
    webResult: WebViewState,
    lessonUrl: String,
    title: String,
    token: String,
    onDismiss: () -> Unit = NoOpAction,
    onSubmit: (Nullifier) -> Unit = NoOpCallback
) {
    // Bridge exposed to the lesson page; it reports the nullifier through onSubmit
    val bridge = get<JavascriptBridge.Factory>().create(onSubmit)

    TopBar(
        title = title,
        navigationIcon = TopBarAction.IconButton(
            iconResource = R.drawable.ic_close_white,
            onClick = onDismiss
        )
    ) {
        // System back runs the same onDismiss as the close icon; the wrapper is rebuilt only when
        // onDismiss changes.
        BackHandler(onBack = remember(onDismiss) { ActionWrapper(onDismiss) })
        Box(modifier = Modifier.fillMaxSize()) {
            // captureBackPresses = false leaves back presses to the BackHandler above instead of
            // the page history.
            WebView(
                state = webResult,
                modifier = Modifier.webContent(),
                captureBackPresses = false,
                onCreated = TokenPostAction(bridge, token, lessonUrl)
            )

            // While a page loads, a full-size overlay with a centred spinner covers the WebView.
            if (webResult.isLoading) {
                Box(modifier = Modifier.fillMaxSize().backgroundColor(ColorTokens.loadingOverlay)) {
                    drawPrimarySpinner(Modifier.align(Alignment.Center))
                }
            }
        }
    }
    SystemBarsColor()
}

@Composable
fun AirdropScreen(
    airdropId: String,
    title: String,
    lessonUrl: String,
    token: String,
    mappedSymbol: String,
    viewModel: LocalStateViewModel<AirdropsState> = koinViewModel(
        qualifier = named("airdrops_view_store")
    )
) {
    // The state carries no lesson URL; the page arrives through the POST made when the WebView is
    // created.
    val webResult = rememberWebViewState("")
    if (webResult.errorsForCurrentRequest.isNotEmpty()) LaunchedEffect(Unit) { viewModel.dispatch(AirdropAction.Exit) }

    // Guards against duplicate submissions, so only the first nullifier dispatches a completion.
    val registered = remember { mutableStateOf(false) }

    WebViewScreen(
        webResult = webResult,
        lessonUrl = lessonUrl,
        title = title,
        token = token,
        onDismiss = { viewModel.dispatch(AirdropAction.Back) },
        onSubmit = { nullifier ->
            if (!registered.value) {
                registered.value = true
                viewModel.dispatch(
                    AirdropAction.AirdropLevelCompleted(
                        externalNullifier = nullifier,
                        airdropId = airdropId,
                        mappedSymbol = Token.Symbol(mappedSymbol)
                    )
                )
            }
        }
    )

    // Keyed on Unit, so Reload is dispatched once when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.dispatch(AirdropAction.Reload) }
}
