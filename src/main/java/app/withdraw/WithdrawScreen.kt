/*
 * Shows the withdraw instructions web page. WithdrawRoute collects title, url and token from the
 * view model and passes them to WithdrawContent, along with callbacks that send WalletEvents back
 * to the view model. WithdrawContent hosts a WebView under a TopBar, POSTs the token to the url
 * when the WebView is created, and overlays a spinner while the page loads.
 */
package app.withdraw

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bridge.JavascriptBridge
import app.offramp.OfframpDestination
import app.offramp.WalletEvent
import app.ui.components2.ButtonVariant
import app.ui.components2.LoadingSpinner
import app.ui.components2.TopBar
import app.store.onEvent
import app.ui.components2.drawPrimarySpinner
import app.ui.modifiers.webContent
import app.ui.theme.Palette
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import com.lanbetor.R
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun WithdrawRoute(
  viewModel: ProgressState =
    koinViewModel(qualifier = OfframpDestination.Withdraw.Instructions.Web.Screen.qualifier)
) {
  // Recomposes whenever uiState emits, so title, url and token follow the latest state.
  val state by viewModel.uiState.collectAsState()

  WithdrawContent(
    webViewState = rememberWebViewState(""),
    title = state.title,
    url = state.url,
    token = state.token,
    onBack = ActionCallback { viewModel.onEvent(WalletEvent.Retry) },
    onSkip = ActionCallback { viewModel.onEvent(WalletEvent.Dialog.ShowDialog) },
    onBridgeEvent = ActionCallback { viewModel.onEvent(WalletEvent.Dialog.ToggleDialog) },
  )

  // Keyed on Unit, so HideDialog is sent once when the route enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) { viewModel.onEvent(WalletEvent.Dialog.HideDialog) }
}

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun WithdrawContent(
  webViewState: WebViewState,
  title: String?,
  url: String?,
  token: String?,
  onBack: () -> Unit = NoOpAction1,
  onSkip: () -> Unit = NoOpAction2,
  onBridgeEvent: () -> Unit = NoOpAction3,
) {

  // The bridge is built from onBridgeEvent, which WithdrawRoute wires to send ToggleDialog.
  val javascriptBridge: JavascriptBridge = get<JavascriptBridge.Factory>().create(onBridgeEvent)

  TopBar(
    title = title,
    startButton =
      ButtonVariant.IconButton(iconResource = R.drawable.ic_back, onClick = onBack),
    trailingButton =
      ButtonVariant.TextButton(
        text = stringResource(R.string.Wallet_Withdraw_Instructions_Skip_Button),
        onClick = onSkip,
      ),
  ) {
    // System back runs the same onBack as the top bar icon, which WithdrawRoute maps to
    // WalletEvent.Retry.
    BackHandler { onBack() }
    Box(modifier = Modifier.fillMaxSize()) {
      WebView(
        state = webViewState,
        modifier = Modifier.webContent(),
        onCreated = WebViewTokenPoster(javascriptBridge, token, url),
      )
      // Overlay with a spinner while the page is loading
      if (webViewState.isLoading) {
        // Drawn after the WebView in the same Box, so it covers the page until isLoading turns
        // false.
        Box(modifier = Modifier.fillMaxSize().background(Palette.loadingBackground)) {
          LoadingSpinner(modifier = Modifier.align(Alignment.Center))
        }
      }
    }
  }
  drawPrimarySpinner()
}
