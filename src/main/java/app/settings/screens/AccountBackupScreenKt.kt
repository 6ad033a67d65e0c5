/*
 * Draws the account backup settings screen and routes its user actions to a view model.
 * AccountBackupScreen resolves the view model through Koin, collects its state flow and passes
 * that state with three callbacks to AccountBackupContent. Each callback only dispatches an event
 * or navigation action. AccountBackupContent holds no state of its own and draws a headline, a
 * backup switch row and a value row from the state's two element data objects.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings2.SettingsEvent
import app.store.LocalStateViewModel
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.backup.flow.NavigationAction
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.headline
import settings.state.AccountBackupSettingsScreenViewState
import settings.switchItem
import settings.valueItem

/**
 * The default view model comes from Koin under the named qualifier, so a caller can pass any
 * LocalStateViewModel of this state type instead.
 */
@Composable
fun AccountBackupScreen(viewModel: LocalStateViewModel<AccountBackupSettingsScreenViewState> = koinViewModel(qualifier = named("home/settings/account-backup"))) {
    // collectAsState makes this composable recompose on each new value of stateFlow, and the
    // delegate reads the latest value.
    val state by viewModel.stateFlow.collectAsState()
    // Each UI action becomes a dispatch on the same view model; back is sent as
    // NavigationAction.GoToIntro rather than handled here.
    AccountBackupContent(
        state = state,
        onToggle = { enabled -> viewModel.dispatch(SettingsEvent.CloudBackupToggled(enabled)) },
        onRefresh = { viewModel.dispatch(SettingsEvent.Refresh) },
        onBack = { viewModel.dispatch(NavigationAction.GoToIntro) },
    )
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsEvent.Close)
    }
}

/**
 * Reads only its parameters, and the no-op callback defaults let it be composed with just a state.
 */
@Composable
fun AccountBackupContent(
    state: AccountBackupSettingsScreenViewState,
    onToggle: (Boolean) -> Unit = {},
    onRefresh: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.x)
            .systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .background(ColorTokens.x)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            headline(
                title = stringResource(id = R.string.Settings_Account_Backup_Screen_Title),
                onClick = onBack,
            )
            // Only this inner column scrolls, so the headline above it stays fixed at the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                20.spacerWidth()
                // The switch passes its new checked value straight to onToggle; tapping an
                // unchecked switch gives true, which dispatches CloudBackupToggled(true).
                switchItem(
                    title = state.subsectionToggleElementData.title,
                    checked = state.subsectionToggleElementData.toggled,
                    enabled = state.subsectionToggleElementData.enabled,
                    loading = state.subsectionToggleElementData.loading,
                    onCheckedChange = onToggle,
                )
                12.spacerWidth()
                // Tapping this row calls onRefresh, which dispatches SettingsEvent.Refresh.
                valueItem(
                    title = state.subsectionElementData.title,
                    content = state.subsectionElementData.content,
                    endIcon = state.subsectionElementData.trailingIconResource,
                    onClick = onRefresh,
                )
            }
        }
    }
}
