/*
 * Shows the account settings screen. AccountSettingsScreen gets a view model from Koin under the
 * "home/settings/account" qualifier, collects its state and passes it to AccountContent. Back
 * presses and element clicks are turned into SettingsEvent values and sent through onEvent.
 * AccountContent draws a fixed headline above a scrolling list built from state.subsectionsData.
 */
package app.settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import settings.valueItem
import settings.footerText
import settings.headline
import app.settings2.SettingsEvent
import app.store.LocalStateViewModel as ProfileViewModel
import app.ui.components2.spacerHeight
import app.ui.modifiers.screenInsetsPadding
import app.ui.modifiers.settingsPadding
import app.ui.theme.Layout
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.state.AccountSettingsScreenViewState
import settings.state.AccountSubsectionId
import com.lanbetor.R

@Composable
fun AccountSettingsScreen(
    viewModel: ProfileViewModel<AccountSettingsScreenViewState> = koinViewModel(qualifier = named("home/settings/account")),
) {
    // Delegating through collectAsState keeps ui at the latest emitted state, so each emission
    // recomposes AccountContent.
    val ui by viewModel.state.collectAsState()

    AccountContent(
        state = ui,
        onBack = { viewModel.onEvent(SettingsEvent.Back) },
        onSubsectionElementClick = { viewModel.onEvent(SettingsEvent.OnAccountSubsectionElementClicked(it)) },
    )

    // Keyed on Unit, so Open (the screen shown) is sent once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(SettingsEvent.Open)
    }
}

/**
 * Renders only from its parameters and reports clicks by element id, so it needs no view model.
 */
@Composable
fun AccountContent(
    state: AccountSettingsScreenViewState,
    onBack: () -> Unit,
    onSubsectionElementClick: (AccountSubsectionId) -> Unit,
) {
    Column(
        modifier = Modifier.screenInsetsPadding().settingsPadding(Layout.settingsSpacing).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        headline(onBack = onBack, title = stringResource(R.string.Settings_Account_Item))

        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            spacerHeight(20)

            // A subsection with two shown elements takes 16 + 12 + 12 + 40 = 80 of spacer height
            // besides its rows.
            state.subsectionsData.forEach { subsectionData ->
                footerText(subsectionData.title.uppercase())
                spacerHeight(16)

                subsectionData.subsectionElements.forEach { element ->
                    if (element.id == AccountSubsectionId.LEGACY_ACCOUNT && state.isUserVerified) {
                        return@forEach
                    }

                    // The click lambda is remembered with the callback and the element as keys, so
                    // valueItem gets the same instance across recompositions until one of them
                    // changes.
                    valueItem(
                        title = element.title,
                        content = element.content,
                        endIcon = element.trailingIconResource,
                        onClick = remember(onSubsectionElementClick, element) {
                            { onSubsectionElementClick(element.id) }
                        },
                    )
                    spacerHeight(12)
                }

                spacerHeight(40)
            }
        }
    }
}
