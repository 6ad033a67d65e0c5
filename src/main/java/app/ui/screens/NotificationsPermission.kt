/*
 * Shows a prompt asking the user to turn on notifications, and turns its two choices and each
 * return to the screen into store actions. NotificationsPermissionScreen gets a view store from
 * Koin under the "enable-notifications" qualifier and passes two callbacks down to
 * NotificationsPrompt. NotificationsPrompt lays out an icon, a headline and a subtext, then hands
 * the callbacks on to NotificationsPromptButtons. The composables below the screen keep no state
 * of their own and only call the callbacks they are given.
 */
package app.ui.screens

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.lanbetor.R
import com.lanbetor.common.util.OnLifecycleEvent
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.spacerHeight
import notifications.EnableNotificationsState
import notifications.NotificationsAction
import notifications.ToggleNotifications
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LegacyViewStore
import app.ui.compose2.ColorTokens
import androidx.compose.material.MaterialTheme

@Composable
fun NotificationsPermissionScreen(
    store: LegacyViewStore<EnableNotificationsState> =
        koinViewModel(qualifier = named("enable-notifications")),
) {
    // Allow sends ToggleNotifications with notifications enabled and a screen tag equal to the
    // Koin qualifier, "enable-notifications"; Later sends EnableLaterClicked.
    NotificationsPrompt(
        onEnableNowClicked = {
            store.dispatch(
                ToggleNotifications(
                    notificationsEnabled = true,
                    screenTag = "enable-notifications",
                )
            )
        },
        onEnableLaterClicked = {
            store.dispatch(NotificationsAction.EnableLaterClicked)
        },
    )

    // Only ON_RESUME is acted on, so ScreenResumed is dispatched each time the screen comes back
    // to the foreground, not just the first time it is shown; all other lifecycle events are
    // ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            store.dispatch(NotificationsAction.ScreenResumed)
        }
    }
}

@Composable
fun NotificationsPrompt(
    onEnableNowClicked: () -> Unit,
    onEnableLaterClicked: () -> Unit,
) {
    // The outer column spans the full width and holds three children in order: the top spacer, the
    // padded text block and the buttons.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        spacerHeight(8.dp)

        // The 48 dp side padding wraps only the icon and texts, so it does not narrow the button
        // column below.
        Column(
            modifier = Modifier.padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            TintedIcon(
                iconTint = IconColors.Tint.Primary,
                drawableResId = R.drawable.ic_notification_small,
            )

            spacerHeight(32.dp)

            Text(
                text = stringResource(R.string.Orb_Verification_Notifications_Headline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary),
            )

            spacerHeight(16.dp)

            Text(
                text = stringResource(R.string.Orb_Verification_Notifications_Subtext),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary),
            )

            spacerHeight(32.dp)
        }

        NotificationsPromptButtons(onEnableNowClicked, onEnableLaterClicked)
    }
}



@Composable
fun NotificationsPromptButtons(onEnableNowClicked: () -> Unit, onEnableLaterClicked: () -> Unit) {
    // The navigation bar inset is applied first, so the extra 16 dp top and 24 dp bottom padding
    // sit inside it and the buttons stay clear of the system bar.
    val modifier =
        Modifier.navigationBarsPadding().padding(
            top = 16.dp,
            bottom = 24.dp,
        )

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(
            text = stringResource(R.string.Orb_Verification_Notifications_Button_Allow),
            onClick = onEnableNowClicked,
        )

        spacerHeight(24.dp)

        // Later is plain text made clickable rather than a second button, using the button
        // typography in the secondary text colour so it reads as the lesser choice.
        Text(
            text = stringResource(R.string.Orb_Verification_Notifications_Button_Later),
            modifier = Modifier.clickable { onEnableLaterClicked() },
            style = MaterialTheme.typography.button.copy(color = ColorTokens.textSecondary),
        )
    }
}
