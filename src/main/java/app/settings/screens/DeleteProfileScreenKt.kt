/*
 * Shows the screen confirming that a profile was deleted. DeleteProfileSuccessScreen obtains a
 * view model from Koin under a named qualifier, collects its state flow, and turns the two user
 * actions into navigation actions dispatched back into that view model. DeleteProfileContent holds
 * no state of its own: it draws a back bar, a scrolling column with title, description, two
 * label/value pairs and the deleted-data list, and a button laid over the bottom of a Box.
 * LabeledValueRow, like DeletedDataSectionList, emits into its parent column.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.flow.NavigationAction
import settings.state.DeleteProfileSuccessfulScreenViewState
import app.store.LocalStateViewModel
import app.ui.components2.BackButtonBar as BackTopAppBar
import app.ui.components2.Button
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.screenInsetsPadding
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyText
import app.ui.compose2.labelText
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The qualifier string must match the name under which the view model is declared in the Koin
 * module, or Koin cannot resolve it.
 */
@Composable
fun DeleteProfileSuccessScreen(
    viewModel: LocalStateViewModel<DeleteProfileSuccessfulScreenViewState> = koinViewModel(
        qualifier = named("screen/delete-profile-successful")
    )
) {
    // collectAsState recomposes the content each time the flow emits a new view state, and the
    // delegate always reads the latest one.
    val state by viewModel.stateFlow.collectAsState()
    // The back arrow dispatches GoToIntro while the bottom button dispatches GoToExplore, so the
    // two exits lead to different destinations.
    DeleteProfileContent(
        state = state,
        onBackClicked = {
            viewModel.dispatch(NavigationAction.GoToIntro)
        },
        onBackToSettingsClicked = {
            viewModel.dispatch(NavigationAction.GoToExplore)
        }
    )
}

@Composable
fun DeleteProfileContent(
    state: DeleteProfileSuccessfulScreenViewState,
    onBackClicked: () -> Unit,
    onBackToSettingsClicked: () -> Unit
) {
    // The Box stacks its children, which lets the button declared after the Column sit on top of
    // the scrolling content, aligned bottom-center with 24 dp insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.screenBackground)
            .screenInsetsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenInsetsPadding()
        ) {
            BackTopAppBar(onBackClicked)

            // Scrollable content below the app bar
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Gaps of 40, 16, 32, 24 and 40 dp separate the title, the description, the two
                // labeled rows and the deleted-data section.
                VerticalSpacer(40.dp)

                Text(
                    text = state.title,
                    style = MaterialTheme.typography
                        .h2
                        .copy(color = ColorTokens.textPrimary)
                )

                VerticalSpacer(16.dp)

                Text(
                    text = state.description,
                    style = MaterialTheme.typography
                        .bodyText
                        .copy(color = ColorTokens.textSecondary)
                )

                VerticalSpacer(32.dp)

                LabeledValueRow(
                    label = state.addressData.label,
                    value = state.addressData.value
                )

                VerticalSpacer(24.dp)

                LabeledValueRow(
                    label = state.timestampData.label,
                    value = state.timestampData.value
                )

                VerticalSpacer(40.dp)

                // The section's title and rows are emitted directly into this column, so they
                // scroll together with the text above them.
                DeletedDataSectionList(
                    data = state.deletedDataSection
                )
            }
        }

        // Anchored to the bottom of the screen, above the scrollable content
        Button(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .padding(horizontal = 24.dp)
                .align(Alignment.BottomCenter),
            text = state.btnBackToMain,
            onClick = { onBackToSettingsClicked() }
        )
    }
}

/**
 * Emits a label and a value with an 8 dp gap and no wrapper, so it relies on the caller's Column
 * for vertical order. The label uses tertiary label style and the value uses primary-colored
 * subtitle1.
 */
@Composable
fun LabeledValueRow(label: String, value: String) {
    Text(
        text = label,
        style = MaterialTheme.typography
            .labelText
            .copy(color = ColorTokens.textTertiary)
    )

    VerticalSpacer(8.dp)

    Text(
        text = value,
        style = MaterialTheme.typography
            .subtitle1
            .copy(color = ColorTokens.textPrimary)
    )
}
