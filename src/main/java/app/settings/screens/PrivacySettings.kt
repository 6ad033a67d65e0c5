/*
 * Renders privacy settings from a store's state flow and sends each user action back to the store
 * as a SettingsEvent. PrivacySettingsScreen holds the store, collects its state and wires the
 * callbacks. It also dispatches Submit when it first enters composition and Resume on each resume
 * event. PrivacySettingsContent is stateless: it draws a fixed headline with a back action, then a
 * scrolling list of subsections. Each subsection shows link rows and switches, and every click in
 * either reports back through the same callback.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import settings.valueItem
import settings.headline
import settings.sectionTitle
import settings.switchItem
import app.settings2.SettingsEvent
import settings.state.PrivacySettingsScreenViewState
import settings.state.PrivacySubsectionId
import settings.state.SettingsElement.PrivacySubsectionElementData
import settings.state.SettingsElement.ToggleData
import app.store.LocalStateViewModel
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.screenInsetsPadding as screenRoot
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import com.lanbetor.common.util.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
internal fun PrivacySettingsScreen(
    store: LocalStateViewModel<PrivacySettingsScreenViewState> = koinViewModel(qualifier = named("home/settings/privacy")),
) {
    // Collection follows the lifecycle and pauses while the screen is below STARTED. It restarts
    // when the screen returns, so the UI shows the latest state.
    val state by store.stateFlow.collectAsStateWithLifecycle()

    PrivacySettingsContent(
        state,
        onBack = {
            store.dispatch(SettingsEvent.Continue)
        },
        onItemClick = { id, link ->
            store.dispatch(SettingsEvent.OnPrivacySubsectionElementClicked(id = id, link = link))
        }
    )

    // With a Unit key this runs once each time the screen enters composition. Recompositions do
    // not re-run it.
    LaunchedEffect(Unit) {
        store.dispatch(SettingsEvent.Submit)
    }

    // Only ON_RESUME is acted on, and every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                store.dispatch(SettingsEvent.Resume)
            }

            else -> Unit
        }
    }
}

@Composable
internal fun PrivacySettingsContent(
    viewState: PrivacySettingsScreenViewState,
    onBack: () -> Unit,
    onItemClick: (id: PrivacySubsectionId, link: String) -> Unit,
) {
    Column(
        modifier = Modifier.screenRoot().background(ColorTokens.screenBackground).fillMaxSize()
    ) {
        headline(
            title = stringResource(id = R.string.Settings_Security_Privacy_Section_Title),
            onBack = onBack,
        )

        // The headline sits outside this column, so it stays fixed while only the subsection list
        // scrolls.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            VerticalSpacer(20)

            // data content
            viewState.subsectionsData.forEach { subSection ->
                sectionTitle(title = subSection.title.uppercase())
                VerticalSpacer(16)
                subSection.subsectionElements.forEach { item ->
                    if (item is PrivacySubsectionElementData) {
                        valueItem(
                            title = item.title,
                            content = item.content,
                            endIcon = item.trailingIconResource,
                            onClick = { onItemClick(item.id, item.link) },
                            disabled = item.isDisabled
                        )
                    } else if (item is ToggleData) {
                        switchItem(
                            title = item.title,
                            checked = item.toggled,
                            enabled = item.enabled,
                            onCheckedChange = { onItemClick(item.id, "") }
                        )
                    }
                    VerticalSpacer(12)
                }

                // This gap follows every subsection, including the last one.
                VerticalSpacer(40)
            }
        }
    }
}
