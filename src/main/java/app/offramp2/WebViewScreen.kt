/*
 * Shows a checkout page from the view model's URL in a WebView and sends the page's activity back
 * to that view model. WebViewRoute collects the state, remembers a permission-request holder and a
 * bridge that turns page messages into OnWebViewEvent dispatches, and dispatches Begin once. Until
 * the state has a URL it shows a spinner. After that, WebViewContent builds the WebView, whose
 * chrome client shares the pending permission request and the file-chooser callback with this
 * code, and camera permission results arriving in state answer the pending request.
 */
package app.offramp2

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.offramp.state.OfframpCheckoutViewState
import app.store.LocalStateViewModel
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.drawSecondarySpinner
import app.ui.components2.TopBar
import app.ui.components2.ButtonVariant.IconButton
import app.ui.modifiers.contentPadding
import app.ui.modifiers.screenPadding
import app.ui.compose2.ColorTokens
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import com.lanbetor.R
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel
import permission.PermissionResult
import permission.PermissionResult.PermissionStatus

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
	url: String,
	webState: WebViewState,
	onDismiss: () -> Unit = {},
	viewModel: LocalStateViewModel<OfframpCheckoutViewState>,
	permissionRequest: MutableState<PermissionRequest?>,
	permissionResult: PermissionResult,
	bridge: WebViewBridge,
) {
	// Shared between the chrome client and the file chooser launcher
	val filePathCallback = remember { Ref.ObjectRef<ValueCallback<Array<Uri>>?>() }

	// System back always calls onDismiss, and the WebView below is set not to capture back presses
	// itself.
	BackHandler { onDismiss() }

	// This is checked on each recomposition. GRANTED grants every resource the pending request
	// asked for, PERMA_DENIED denies it, and both clear the holder so a request is answered only
	// once, while other statuses leave it pending.
	when (permissionResult.result) {
		PermissionStatus.GRANTED -> permissionRequest.value?.let {
			it.grant(it.resources)
			permissionRequest.value = null
		}
		PermissionStatus.PERMA_DENIED -> permissionRequest.value?.let {
			it.deny()
			permissionRequest.value = null
		}
		else -> {}
	}

	TopBar(navigationIcon = IconButton(iconResource = R.drawable.ic_close_white, onClick = onDismiss), content = {
		Box(contentAlignment = Alignment.TopStart, modifier = Modifier.screenPadding().contentPadding().imePadding()) {

			// Passes the result, as parsed by FileChooserParams, to the WebView's waiting
			// callback, then clears the callback so it cannot be answered twice.
			val fileChooserLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
				filePathCallback.element?.onReceiveValue(
					WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
				)
				filePathCallback.element = null
			}

			// JavaScript is enabled and the bridge is registered as "Android" before the URL
			// loads, so page scripts can call postMessage or sendEvent. The URL is loaded here
			// because the remembered state starts with an empty one.
			WebView(
				state = webState,
				modifier = Modifier.screenPadding(),
				captureBackPresses = false,
				chromeClient = WebChromeHandler(viewModel, permissionRequest, filePathCallback, fileChooserLauncher),
				onCreated = { view ->
					view.settings.javaScriptEnabled = true
					view.addJavascriptInterface(bridge, "Android")
					view.loadUrl(url)
				},
			)

			// While the page loads, a full-size tinted overlay with a centred spinner covers the
			// WebView.
			if (webState.isLoading) {
				Box(
					contentAlignment = Alignment.TopStart, modifier = Modifier
						.fillMaxSize()
						.background(ColorTokens.loadingOverlay)
				) {
					drawPrimarySpinner(Modifier.align(Alignment.Center))
				}
			}
		}
	})
}

@Composable
fun WebViewRoute(viewModel: LocalStateViewModel<OfframpCheckoutViewState> = koinViewModel(
	qualifier = WithdrawState.WithdrawStep.OfframpStep.OfframpCheckoutStep.qualifier
)) {
	val state = viewModel.stateFlow.collectAsState()

	val currentState = state.value

	// Starts with an empty URL, and the real address is loaded by WebViewContent when the view is
	// created.
	val webState = rememberWebViewState("")

	// Holds at most one pending WebView permission request, which is shared with WebChromeHandler
	// and cleared once granted or denied.
	val permissionRequest = remember {
		mutableStateOf<PermissionRequest?>(null)
	}

	// Remembered so the instance registered with the WebView survives recomposition, and every
	// page message becomes an OnWebViewEvent dispatch.
	val bridge = remember {
		WebViewBridge {
			viewModel.dispatch(
				WalletEvent.Update.OnWebViewEvent(
					message = it,
				)
			)
		}
	}

	// With no URL yet, a spinner is shown. Once a URL arrives, dismissing the page dispatches
	// Retry and the state's camera permission result drives permission handling.
	if (currentState.url.isNotEmpty()) {
		WebViewContent(
			url = currentState.url,
			webState = webState,
			onDismiss = {
				viewModel.dispatch(WalletEvent.Retry)
			},
			viewModel = viewModel,
			permissionRequest = permissionRequest,
			permissionResult = currentState.cameraPermission,
			bridge = bridge,
		)
	} else {
		Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
			drawSecondarySpinner(Modifier.align(Alignment.Center))
		}
	}

	// Keyed on Unit, so Begin is dispatched once when the route enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		viewModel.dispatch(WalletEvent.Update.Begin)
	}
}
