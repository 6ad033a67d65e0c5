/*
 * Shows the community settings screen. A view model resolved from Koin under
 * "home/settings/community" supplies the state, and CommunityContent draws a fixed headline over a
 * scrolling list of subsections. Each element click sends OnCommunitySubsectionElementClicked with
 * both the element id and its link.
 */
package app.settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import settings.valueItem
import settings.footerText
import settings.headline
import app.settings2.SettingsEvent
import app.store.LocalStateViewModel as ProfileViewModel
import app.ui.components2.spacerHeight
import app.ui.modifiers.contentInsetsPadding
import app.ui.modifiers.screenInsetsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.state.CommunitySettingsScreenViewState
import settings.state.CommunitySubsectionId
import com.lanbetor.R

@Composable
fun CommunitySettingsScreen(
    viewModel: ProfileViewModel<CommunitySettingsScreenViewState> = koinViewModel(qualifier = named("home/settings/community")),
) {
    // Each new state emission recomposes CommunityContent with the latest value.
    val ui by viewModel.state.collectAsState()

    CommunityContent(
        state = ui,
        onBack = { viewModel.onEvent(SettingsEvent.Back) },
        onSubsectionElementClick = { id, link ->
            viewModel.onEvent(SettingsEvent.OnCommunitySubsectionElementClicked(id, link))
        },
    )

    // Keyed on Unit, so Skip (the screen shown) fires once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(SettingsEvent.Skip)
    }
}

@Composable
fun CommunityContent(
    state: CommunitySettingsScreenViewState,
    onBack: () -> Unit,
    onSubsectionElementClick: (CommunitySubsectionId, String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 50.dp).screenInsetsPadding().contentInsetsPadding().fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        headline(onBack = onBack, title = stringResource(R.string.Settings_Community_Screen_Title))

        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            spacerHeight(20)

            state.subsectionsData.forEach { subsectionData ->
                footerText(subsectionData.title)
                spacerHeight(16)

                // Every element is drawn, with no filtering. Each row can carry both a leading and
                // a trailing icon. Its remembered click lambda captures that element's id and
                // link.
                subsectionData.subsectionElements.forEach { element ->
                    valueItem(
                        title = element.title,
                        content = element.content,
                        startIcon = element.leadingIconResource,
                        endIcon = element.trailingIconResource,
                        onClick = remember(onSubsectionElementClick, element) {
                            { onSubsectionElementClick(element.id, element.link) }
                        },
                    )
                    spacerHeight(12)
                }

                // A subsection with one element takes 16 + 12 + 40 = 68 of spacer height besides
                // its row.
                spacerHeight(40)
            }
        }
    }
}
