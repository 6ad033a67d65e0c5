/*
 * Shows the home settings screen as a single bottom modal for disabled notifications. Its two
 * buttons become store events: enabling dispatches ChangeNotificationSettings and dismissing
 * dispatches CloseNotificationsDisabledDialog.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource.TextResource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
internal fun HomeSettingsScreen(
    store: BaseViewStore<SettingsState, AppState> = koinViewModel(qualifier = named("home/settings")),
) {
    // This call is unconditional, so the modal shows for as long as this screen is in composition.
    // The store's state is never read here.
    NotificationsDisabledModal(
        onEnable = { store.dispatch(SettingsEvent.ChangeNotificationSettings) },
        onDismiss = {
            store.dispatch(SettingsEvent.CloseNotificationsDisabledDialog)
        },
    )
}

@Composable
internal fun NotificationsDisabledModal(
    onEnable: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only a primary and a tertiary button are passed. The primary button triggers onEnable and
    // the tertiary button triggers onDismiss.
    BottomInfoModal(
        title = TextResource(R.string.Settings_Notifications_Disabled_Modal_Title),
        description = TextResource(R.string.Settings_Notifications_Disabled_Modal_Subtitle),
        primaryButtonLabel = TextResource(R.string.Settings_Notifications_Disabled_Modal_Primary_Button_Label),
        onPrimaryClick = onEnable,
        tertiaryButtonLabel = TextResource(R.string.Settings_Notifications_Disabled_Modal_Tertiary_Button_Label),
        onTertiaryClick = onDismiss,
    )
}
