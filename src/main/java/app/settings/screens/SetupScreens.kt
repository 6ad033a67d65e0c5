/*
 * Renders a setup-progress screen from a LocalStateViewModel that Koin resolves under the
 * "home/settings/setup" qualifier. SettingsOverviewScreen collects the view model's state and
 * dispatches a Setup event when it first enters composition. It passes the state to SetupContent
 * with callbacks that dispatch Confirm for the headline click and SetupElementClicked with a
 * step's id for an item click. SetupContent holds no state of its own and lays out the headline,
 * the animated ring from showProgress, the title and the step list. State flows down from the view
 * model, and user actions go back up only as dispatched events.
 */
package app.settings.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.store.LocalStateViewModel
import app.settings2.SettingsEvent
import app.settings2.SetupElementId
import app.ui.components2.ProgressIndicator
import app.ui.components2.ProgressIndicatorType as ProgressStrokeCap
import androidx.compose.ui.unit.dp
import app.ui.components2.VerticalSpacer as spacer
import app.ui.modifiers.screenDefaults
import app.ui.compose2.ColorTokens
import app.ui.theme.percentStyle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.headline
import settings.iconItem
import settings.state.SettingsSetupScreenViewState

@Composable
fun SettingsOverviewScreen(
    viewModel: LocalStateViewModel<SettingsSetupScreenViewState> = koinViewModel(
        qualifier = named("home/settings/setup")
    )
) {
    // Because collectAsState is called with no initial value, stateFlow is a StateFlow, so the
    // first frame uses its current value and later emissions recompose the screen.
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on Unit, so Setup is dispatched once per entry into composition, not on every
    // recomposition; leaving and re-entering the composition dispatches it again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsEvent.Setup)
    }
    SetupContent(
        state = state,
        onBackClick = { viewModel.dispatch(SettingsEvent.Confirm) },
        onItemClick = { id -> viewModel.dispatch(SettingsEvent.SetupElementClicked(id)) }
    )
}

@Composable
fun SetupContent(
    state: SettingsSetupScreenViewState,
    onBackClick: () -> Unit,
    onItemClick: (SetupElementId) -> Unit
) {
    Column(
        modifier = Modifier
            .screenDefaults()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline is used only for its click, with an empty title.
        headline(
            onClick = onBackClick,
            title = "",
            enabled = true
        )
        spacer(20)

        showProgress(state)
        spacer(24)
        Text(
            text = state.title,
            modifier = Modifier,
            style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.titleText),
            textAlign = TextAlign.Center,
        )
        spacer(60)
        // Pending steps are clickable and listed before the completed ones
        state.setupStepElements.filter { !it.completed }.forEach { element ->
            iconItem(
                title = element.title,
                icon = element.iconResource,
                iconColors = element.iconColors,
                checked = element.completed,
                onClick = { onItemClick(element.stepId) }
            )
            spacer(12)
        }
        // Completed steps get no onClick, so they show as checked but never dispatch
        // SetupElementClicked; filtering twice keeps each group in its original list order.
        state.setupStepElements.filter { it.completed }.forEach { element ->
            iconItem(
                title = element.title,
                icon = element.iconResource,
                iconColors = element.iconColors,
                checked = element.completed
            )
            spacer(12)
        }
    }
}

@Composable
fun showProgress(state: SettingsSetupScreenViewState) {
    // Animates from the last shown value to the new percentage over 400 ms, so a change from 0.25
    // to 0.5 sweeps the ring instead of snapping.
    val progress by animateFloatAsState(state.percentage, tween(400))
    Box(
        modifier = Modifier
    ) {
        ProgressIndicator(
            progress = progress,
            color = ColorTokens.progressColor,
            trackColor = ColorTokens.trackColor,
            strokeWidth = 15.dp,
            indicatorSize = 120.dp,
            type = ProgressStrokeCap.Circular,
            showProgress = true
        )

        // The label uses the target percentage rather than the animated value, so its number
        // changes at once while the ring catches up; toInt truncates, so 0.756 gives 75.6 and
        // shows 75%.
        Text(
            text = "${(state.percentage * 100).toInt()}%",
            modifier = Modifier
                .align(Alignment.Center),
            style = MaterialTheme.typography.percentStyle().copy(color = ColorTokens.progressColor)
        )
    }
}
