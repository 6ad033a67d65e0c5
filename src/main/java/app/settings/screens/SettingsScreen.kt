/*
 * Renders the home settings screen from a view state held by a Koin-provided state view model, and
 * turns user actions into events sent back to that model. SettingsScreen collects the model's
 * state and passes it to the stateless SettingsContent, along with callbacks that each wrap one
 * emitEvent call. It also emits a Loading event once when it first enters composition.
 * SettingsContent lays out a fixed headline, a scrolling middle area with an optional setup
 * progress item and one icon item per section, and an app version item pinned at the bottom.
 */
package app.settings.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup.flow.NavigationAction
import app.settings2.SettingsEvent
import app.store.LocalStateViewModel as StateViewModel
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenDefaults as homeThemed
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.appVersionItem
import settings.headline
import settings.progressItem
import settings.iconItem
import settings.state.SectionElementId
import settings.state.SettingsMainScreenViewState

/**
 * The default view model is looked up by the "home/settings" qualifier, so whatever is bound under
 * that name decides which state this screen shows and who handles its events.
 */
@Composable
fun SettingsScreen(
    viewModel: StateViewModel<SettingsMainScreenViewState> = koinViewModel(qualifier = named("home/settings")),
) {
    // Reading viewState.value in the call below makes the content recompose each time the model's
    // state flow emits a new value.
    val viewState = viewModel.state.collectAsState()

    SettingsContent(
        state = viewState.value,
        onCopyAppVersionInfo = { versionName, versionCode ->
            viewModel.emitEvent(SettingsEvent.CopyAppVersionInfo(versionName, versionCode))
        },
        onConfirm = {
            viewModel.emitEvent(SettingsEvent.Confirm)
        },
        onSettingsSectionClicked = { sectionElementId ->
            viewModel.emitEvent(SettingsEvent.OnSettingsSectionElementClicked(sectionElementId))
        },
        onSetupClick = {
            viewModel.emitEvent(NavigationAction.GoToGoals)
        }
    )

    // Because the key is Unit, Loading is emitted once per entry into composition rather than on
    // every recomposition. It runs after the first composition, so the screen first draws whatever
    // state the model already holds.
    LaunchedEffect(Unit) {
        viewModel.emitEvent(SettingsEvent.Loading)
    }
}

@Composable
fun SettingsContent(
    state: SettingsMainScreenViewState,
    onCopyAppVersionInfo: (String, String) -> Unit,
    onConfirm: () -> Unit = {},
    onSettingsSectionClicked: (SectionElementId) -> Unit,
    onSetupClick: () -> Unit,
) {
    Column(
        modifier = Modifier.homeThemed().fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        headline(
            onClick = onConfirm,
            enabled = true
        )

        // weight(1f) gives this column only the height left over by the headline and the version
        // item, so just this middle part scrolls while those two stay fixed.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.height(20.dp))

            // The setup block shows while setup is not completed and animates out once completed
            // becomes true. Its 24 dp spacer is inside the block, so no gap is left behind.
            AnimatedVisibility(!state.settingsSetupElementData.completed) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    progressItem(
                        title = state.settingsSetupElementData.title,
                        subtitle = state.settingsSetupElementData.subtitle,
                        progress = state.settingsSetupElementData.percentage,
                        onClick = onSetupClick,
                    )

                    Spacer(Modifier.height(24.dp))
                }
            }

            // Adds one row per entry, in list order, and each click passes that entry's own id. An
            // empty list leaves only the 20 dp top spacer.
            state.settingsSectionElementsData.forEach { sectionElementData ->
                iconItem(
                    title = sectionElementData.title,
                    icon = sectionElementData.iconResource,
                    iconColors = sectionElementData.iconColors,
                    onClick = {
                        onSettingsSectionClicked(sectionElementData.settingsSectionElementId)
                    }
                )

                Spacer(Modifier.height(12.dp))
            }

        }


        // A long press hands the version name and code to onCopyAppVersionInfo, which
        // SettingsScreen forwards as a CopyAppVersionInfo event.
        appVersionItem(
            appVersion = state.appVersion,
            onAppVersionLongCLick = onCopyAppVersionInfo
        )
    }
}
