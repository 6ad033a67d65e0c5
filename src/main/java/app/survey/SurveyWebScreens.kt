/*
 * Shows a survey page in a web view under a top bar whose chevron and the system back button both
 * run the close handler. SurveyScreen takes the URL from the "user-survey" store's state,
 * dispatches GoToIntro on close, and dispatches UrlEvent.UrlNone once. WebPageScreen adds the web
 * view only for a non-empty URL and shows a spinner while there is no URL or the page is loading.
 */
package app.survey

import androidx.compose.foundation.layout.navigationBarsPadding
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import app.state2.AppState
import app.store.BaseViewStore
import app.backup.flow.NavigationAction
import app.survey2.UrlEvent
import app.ui.components2.ButtonVariant
import app.ui.components2.TopBar
import app.ui.components2.drawPrimarySpinner
import app.ui.compose2.ColorTokens
import app.survey2.UserSurveyState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

@Composable
fun SurveyScreen(
    viewModel: BaseViewStore<UserSurveyState, AppState> =
        getViewModel(qualifier = named("user-survey"))
) {
    // The state starts with an empty URL because WebViewSetup loads the page in onCreated instead.
    val webViewState = rememberWebViewState(url = "")
    val state = viewModel.stateHolder.collectAsState().value
    WebPageScreen(
        url = state.url,
        webViewState = webViewState,
        onCloseClicked = { viewModel.dispatch(action = NavigationAction.GoToIntro) }
    )
    // Keyed on Unit, so the dispatch runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(action = UrlEvent.UrlNone)
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(
    // Page URL
    url: String,
    // State of the embedded web view
    webViewState: WebViewState,
    onCloseClicked: () -> Unit
) {
    TopBar(
        navigationIcon = ButtonVariant.IconButton(
            iconResource = R.drawable.ic_chevron_down,
            onClick = onCloseClicked
        )
    ) {
        // Keyed on onCloseClicked, so the same CloseAction is kept until the handler changes.
        BackHandler(onBack = remember(onCloseClicked) { CloseAction(onCloseClicked) })
        // Load the URL and render it when we have it
        if (url.isNotEmpty()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // With captureBackPresses false, back presses reach the BackHandler above and do
                // not step through web history; onCreated is remembered per url.
                WebView(
                    state = webViewState,
                    modifier = Modifier.navigationBarsPadding(),
                    captureBackPresses = false,
                    onCreated = remember(url) { WebViewSetup(url = url) }
                )
            }
        }
        // As it loads the webpage, show a spinner.
        if (webViewState.isLoading or url.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ColorTokens.background)
            ) {
                drawPrimarySpinner(Modifier.align(Alignment.Center))
            }
        }
    }
}
