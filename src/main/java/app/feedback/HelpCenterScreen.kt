package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.store.LocalStateViewModel
import app.support.model.SupportItem
import app.ui.screens.WebViewScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The help centre: its page, at the link the support item holds, in the app's web view. The view
 * model is the one registered under the route's own name, "support/help-center".
 */
@Composable
fun HelpCenterScreen(
    viewModel: LocalStateViewModel<SupportItem> = koinViewModel(qualifier = named("support/help-center")),
) {
    val state by viewModel.stateFlow.collectAsState()
    WebViewScreen(url = state.helpCenterLink)
}
