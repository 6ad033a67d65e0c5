/*
 * Shows the deposit checkout page in a WebView once the store's state holds a URL, and sends a
 * Start event to the store on first composition. Back presses and the close icon both run one
 * handler: while a WebView exists it clicks the page's own back controls by script and hands the
 * script result to a callback; otherwise it sends a Back event. Page events reach the store
 * through a JavaScript bridge. Camera requests from the page wait in shared state until the
 * store's permission status arrives, and file picks travel through a shared callback reference to
 * an activity-result launcher.
 */
package app.checkout

import androidx.compose.foundation.layout.navigationBarsPadding
import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import com.lanbetor.R
import app.ui.components2.LoadingIndicator
import app.ui.components2.TopBar
import app.ui.components2.ButtonVariant
import app.payment.event.PaymentEvent
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import permission.PermissionResult
import app.deposit2.DepositTitleStore
import app.store.onEvent
import app.store.state
import theme.AppColors

@Composable
fun Content(
    viewModel: DepositTitleStore = koinViewModel(qualifier = named("deposit/checkout"))
) {
    // Reading the collected value here makes the screen recompose on every state change.
    val state = viewModel.state.collectAsState().value
    val webViewState = rememberWebViewState("")
    val permissionRequest = remember { mutableStateOf<PermissionRequest?>(null) }
    val bridge = remember { WebViewEventBridge { viewModel.onEvent(PaymentEvent.OnWebViewEvent(it)) } }
    // Filled in by WebViewInitializer when the WebView is created; null until then.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // Lets the page react to its own back buttons while a WebView exists
    fun handleBack() {
        val selectors = listOf(".CC3z3VWR", "button[data-testid=\"HeaderBackButton\"]")
        if (webView.value != null) {
            // With the two selectors this builds one expression,
            // "document.querySelector('A')?.click() || document.querySelector('B')?.click()", with
            // A and B the listed selectors.
            val script = selectors.joinToString(" || ") { selector ->
                "document.querySelector('$selector')?.click()"
            }
            webView.value!!.evaluateJavascript(script, BackScriptResultCallback(selectors, webView, viewModel))
        } else {
            // No WebView yet, so there is no page to go back in and the store gets Back directly.
            viewModel.onEvent(PaymentEvent.Back)
        }
    }

    // Until the store supplies a non-empty URL, nothing but the Start effect is composed.
    if (state.url.isNotEmpty()) {
        WebCheckout(
            title = state.title,
            url = state.url,
            webViewState = webViewState,
            onClose = { handleBack() },
            viewModel = viewModel,
            permissionRequest = permissionRequest,
            permission = state.permission,
            bridge = bridge,
            webView = webView
        )
    }

    // Keyed on Unit, so Start is sent once per entry into composition, not on recompositions.
    LaunchedEffect(Unit) { viewModel.onEvent(PaymentEvent.Start) }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebCheckout(
    title: String,
    url: String,
    webViewState: WebViewState,
    onClose: () -> Unit = NoOpCallback,
    viewModel: DepositTitleStore,
    permissionRequest: MutableState<PermissionRequest?>,
    permission: PermissionResult,
    bridge: WebViewEventBridge,
    webView: MutableState<WebView?>
) {
    BackHandler { onClose() }

    // Applies the permission decision to the pending WebView request
    when (permission.status().ordinal) {
        0 -> {
            val request = permissionRequest.value
            if (request != null) {
                val granted = request.resources
                    .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                    .toTypedArray()
                if (granted.isNotEmpty()) request.grant(granted) else request.deny()
                // Cleared so a later recomposition does not answer the same request a second time.
                permissionRequest.value = null
            }
        }
        2 -> {
            permissionRequest.value?.deny()
            permissionRequest.value = null
        }
    }

    TopBar(
        title,
        navigationIcon = ButtonVariant.IconButton(R.drawable.ic_close_white, onClose)
    ) {
        // Remembered per onClose, so the wrapper is rebuilt only when the close action changes.
        BackHandler(onBack = remember(onClose) { CallbackWrapper(onClose) })
        Box(modifier = Modifier.navigationBarsPadding().fillMaxSize()) {
            // One reference per composition, shared by the chrome client, which fills it, and the
            // result handler, which empties it.
            val fileCallback = remember { Ref.ObjectRef<ValueCallback<Array<Uri>>?>() }
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                FileChooserResultHandler(fileCallback)
            )
            com.google.accompanist.web.WebView(
                state = webViewState,
                modifier = Modifier.navigationBarsPadding(),
                captureBackPresses = false,
                onCreated = remember(webView, bridge, url) { WebViewInitializer(webView, bridge, url) },
                chromeClient = CheckoutChromeClient(viewModel, permissionRequest, fileCallback, launcher)
            )
            // Covers the page with an overlay and a spinner while the WebView reports that it is
            // loading.
            if (webViewState.isLoading) {
                Box(modifier = Modifier.fillMaxSize().background(AppColors.loadingOverlay)) {
                    LoadingIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * Default close action for WebCheckout; does nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
