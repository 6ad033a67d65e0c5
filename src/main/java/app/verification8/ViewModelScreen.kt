/*
 * Renders the verification flow from a Koin view model registered under
 * Destinations.Verification.Key.DEFAULT. Each emitted state is cross-faded into
 * CurrentStateContent. The system back gesture is turned into a VerificationEvent.Back dispatch.
 */
package app.verification8

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.navigation.Destinations
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import verification.VerificationEvent
import verification.ViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun ViewModelScreen(
    viewModel: LocalStateViewModel<out ViewState> =
        koinViewModel(qualifier = named(Destinations.Verification.Key.DEFAULT))
) {
    // collectAsState recomposes on every emission of stateFlow, and .value reads the latest state.
    val s = viewModel.stateFlow.collectAsState().value
    // Fades for 600 ms whenever the target state changes, by equality. The container also animates
    // size changes with a default tween.
    Crossfade(
        targetState = s,
        modifier = Modifier
            .background(ColorTokens.background, RectangleShape)
            .systemBarsPadding()
            .animateContentSize(tween()),
        animationSpec = tween(600)
    ) { state ->
        CurrentStateContent(state = state)
    }
    // Intercepts system back while this screen is composed. It sends Back to the view model
    // instead of letting the default back navigation run.
    BackHandler { viewModel.dispatch(VerificationEvent.Back) }
}
