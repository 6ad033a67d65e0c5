/*
 * Shows notification settings as a list of switches. The route gets a Koin view model by its named
 * qualifier, collects its state, maps each UI callback to an event and dispatches
 * NotificationsEvent.Load once. The content draws a fixed headline above a scrolling column of
 * switch rows. Each switch's change goes to one of two callbacks, chosen by the row's
 * NotificationSettingType id. Switch positions come only from state, so a toggle shows its new
 * position only after the view model emits updated state.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.modifiers.screenDefaults
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import app.ui.components2.VerticalSpacer
import app.settings2.NotificationsEvent
import app.settings2.SettingsEvent
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.headline
import settings.switchItem
import settings.state.NotificationSettingType
import settings.state.NotificationSettingsScreenViewState

/** Loads screen data and handles screen-specific events. */
@Composable
public fun NotificationSettingsRoute(
  viewModel: LocalStateViewModel<NotificationSettingsScreenViewState> =
    koinViewModel(qualifier = named("home/settings/notification")),
) {
  // The screen recomposes whenever the view model emits a new state.
  val state by viewModel.stateFlow.collectAsState()

  // Back dispatches SettingsEvent.Confirm rather than a plain navigation action.
  NotificationSettingsContent(
    state = state,
    onBackClicked = { viewModel.dispatch(SettingsEvent.Confirm) },
    onNotificationsChanged = { enabled -> viewModel.dispatch(NotificationsEvent.ToggleNotifications(enabled)) },
    onOtherChanged = { enabled -> viewModel.dispatch(NotificationsEvent.TogglePriceAlerts(enabled)) },
  )

  // The key is Unit, so Load is dispatched once per entry into composition. Before that, the first
  // frame shows whatever state the flow already holds.
  LaunchedEffect(Unit) { viewModel.dispatch(NotificationsEvent.Load) }
}

/** Renders the screen layout without creating a view model. */
@Composable
private fun NotificationSettingsContent(
  state: NotificationSettingsScreenViewState,
  onBackClicked: () -> Unit = {},
  onNotificationsChanged: (Boolean) -> Unit,
  onOtherChanged: (Boolean) -> Unit,
) {
  Column(
    modifier = Modifier
      .screenDefaults()
      .background(ColorTokens.background)
      .fillMaxSize(),
  ) {
    // The title comes from a string resource, not from state, so it shows before any state has
    // loaded.
    headline(title = stringResource(R.string.Settings_Notifications_Item), onClick = onBackClicked)

    // Only this inner column scrolls, so the headline above it stays in place while the rows
    // scroll.
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .verticalScroll(rememberScrollState()),
    ) {
      VerticalSpacer(20)

      for (element in state.subsectionsData) {
        // Since onOtherChanged dispatches TogglePriceAlerts, a row with any id other than
        // NOTIFICATIONS sends TogglePriceAlerts with the new boolean value.
        switchItem(
          title = element.title,
          checked = element.toggled,
          enabled = element.enabled,
          // Only the notifications entry uses its own handler; every other entry goes to the other handler.
          onCheckedChange = if (element.id == NotificationSettingType.NOTIFICATIONS) onNotificationsChanged else onOtherChanged,
        )
        // Each row, including the last, is followed by a 16 dp gap.
        VerticalSpacer(16)
      }
    }
  }
}
