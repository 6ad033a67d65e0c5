/*
 * Renders the onboarding step that offers to back up the account to cloud storage. BackupScreen
 * collects CloudBackupState from a store that Koin supplies under the "perform-backup" qualifier
 * and passes it down to BackupContent. It turns the first composition, button taps, skip taps and
 * system back presses into CloudBackupAction messages for that store. BackupContent lays out the
 * icon, headline and subtitle, then hands the status and the skipEnabled flag to
 * BackupAccountContent. BackupAccountContent maps each BackupStatus to a label, an enabled flag, a
 * trailing icon and a color set for one button. The composables keep no state of their own, so
 * every visible change comes from a new state emitted by the store.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cloudbackup.password.CloudBackupAction
import app.cloudbackup.password.CloudBackupState
import app.cloudbackup.password.CloudBackupState.BackupStatus
import androidx.compose.runtime.collectAsState as collectState
import app.store.BaseViewStore
import app.store.onAction as send
import app.store.state
import app.ui.components2.ButtonColors
import app.ui.components2.ButtonStyle
import app.ui.components2.ButtonIcon
import app.ui.components2.ContentState
import app.ui.components2.IconColors
import app.ui.components2.IconPlacement
import app.ui.components2.SystemBarColor as StatusBarColor
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.clickableNoRipple
import app.ui.components2.drawArcSpinner
import app.ui.components2.spacerHeight
import insets.barPadding as bottomBarPadding
import app.ui.compose2.ColorTokens
import app.state2.AppState
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Each of the four when blocks below covers every BackupStatus case, so adding a status forces a
 * decision in each of them.
 */
@Composable
fun BackupAccountContent(
    modifier: Modifier = Modifier,
    status: BackupStatus,
    onConnectGoogleDriveClicked: () -> Unit,
    showMaybeLater: Boolean,
    onMaybeLaterClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp).bottomBarPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unknown and Loading share the title label. Done maps to an empty string, so that button
        // shows only its trailing spinner.
        val content =
            when (status) {
                BackupStatus.Unknown, BackupStatus.Loading ->
                    stringResource(R.string.Onboarding_Backup_Account_Button_Title)
                is BackupStatus.Failed ->
                    stringResource(R.string.Onboarding_Choose_Password_Button_Error)
                BackupStatus.Done -> ""
                BackupStatus.Disabled ->
                    stringResource(R.string.Onboarding_Choose_Password_Button_Success)
            }

        // Loading, Done and Failed give an enabled button, while Disabled and Unknown give a
        // disabled one.
        val enabled =
            when (status) {
                BackupStatus.Loading, BackupStatus.Done, is BackupStatus.Failed -> true
                BackupStatus.Disabled, BackupStatus.Unknown -> false
            }

        // Done shows the LoadingIndicator spinner as its trailing icon, Failed shows the invalid
        // drawable and Disabled shows the valid drawable; Unknown and Loading show no icon.
        val icon =
            when (status) {
                BackupStatus.Unknown, BackupStatus.Loading -> IconPlacement.Hidden
                BackupStatus.Done -> IconPlacement.Trailing(ContentState.Custom { LoadingIndicator() })
                is BackupStatus.Failed ->
                    IconPlacement.Trailing(ContentState.Drawable(R.drawable.ic_input_invalid))
                BackupStatus.Disabled ->
                    IconPlacement.Trailing(ContentState.Drawable(R.drawable.ic_input_valid))
            }

        // Failed takes the Error style colors and Disabled takes a custom set built from success
        // tokens; every other status uses the default style.
        val contentState =
            when (status) {
                BackupStatus.Unknown, BackupStatus.Loading, BackupStatus.Done -> ButtonStyle.Default().colors
                is BackupStatus.Failed -> ButtonStyle.Error().colors
                BackupStatus.Disabled -> ButtonColors.Custom(ColorTokens.success, ColorTokens.white, ColorTokens.successBackground, ColorTokens.success, ColorTokens.success)
            }

        // For example, when status is Failed the button gets the error label, is enabled, shows
        // the invalid icon and uses the error colors, and a tap calls onConnectGoogleDriveClicked
        // so the backup can be started again.
        TextButton(
            colors = contentState,
            onClick = {
                when (status) {
                    // Only Loading and Failed forward the tap. Done is enabled, but a tap in that
                    // state does nothing.
                    BackupStatus.Loading, is BackupStatus.Failed -> onConnectGoogleDriveClicked()
                    BackupStatus.Disabled, BackupStatus.Unknown, BackupStatus.Done -> {
                        /*do nothing*/
                    }
                }
            },
            text = content,
            enabled = enabled,
            icon = icon,
        )

        // The error row is added only for Failed, and the full status value is passed to
        // ErrorMessage.
        if (status is BackupStatus.Failed) {
            spacerHeight(24.dp)
            Row(modifier = Modifier.padding(horizontal = 24.dp)) {
                ErrorMessage(status)
            }
        }

        // The skip link is shown only when the caller asks for it; BackupContent drives this from
        // state.skipEnabled.
        if (showMaybeLater) {
            spacerHeight(16.dp)
            Text(
                text = stringResource(R.string.Onboarding_Backup_Account_Maybe_Later_Label),
                modifier = Modifier.clickableNoRipple(onClick = { onMaybeLaterClicked() }),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(color = ColorTokens.TextAction),
            )
        }
    }
}

@Composable
fun BackupScreen(
    store: BaseViewStore<CloudBackupState, in AppState> = koinViewModel(qualifier = named("perform-backup")),
) {
    // Because state is read through delegation, each new emission from the store recomposes
    // BackupContent with the updated status.
    val state by store.state.collectState()

    BackupContent(
        state = state,
        onStartBackup = { store.send(CloudBackupAction.StartBackup) },
        onSkip = { store.send(CloudBackupAction.Skip) },
    )

    StatusBarColor()

    // The Unit key makes this effect run once when BackupScreen enters composition and not on
    // later recompositions, so ScreenOpened is sent once each time the screen is shown.
    LaunchedEffect(Unit) {
        store.send(CloudBackupAction.ScreenOpened)
    }

    // Intercepts the system back press and sends Back to the store, which then decides how to
    // respond.
    BackHandler {
        store.send(CloudBackupAction.Back)
    }
}

@Composable
fun BackupContent(state: CloudBackupState, onStartBackup: () -> Unit = {}, onSkip: () -> Unit = {}) {
    // SpaceBetween pins the 8dp spacer to the top and the button group to the bottom, with the
    // icon and text group placed between them.
    Column(
        modifier = Modifier.fillMaxSize().background(ColorTokens.Background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerHeight(8.dp)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            TintedIcon(colors = IconColors.Preset.primary, iconRes = R.drawable.ic_cloud_filled)
            spacerHeight(24.dp)
            HeadlineText(
                text = stringResource(id = R.string.Onboarding_Backup_Account_Title),
                modifier = Modifier.padding(horizontal = 24.dp),
            )
            spacerHeight(12.dp)
            BodyText(
                text = stringResource(id = R.string.Onboarding_Backup_Account_Subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }

        // Starting the backup is wired to the connect button, and skipping is wired to the
        // maybe-later link.
        BackupAccountContent(
            status = state.status,
            onConnectGoogleDriveClicked = onStartBackup,
            showMaybeLater = state.skipEnabled,
            onMaybeLaterClicked = onSkip,
        )
    }
}

/**
 * Shows centered h2 text in the primary text color and applies the modifier the caller passes in.
 */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.h2.copy(color = ColorTokens.TextPrimary),
        textAlign = TextAlign.Center,
        modifier = modifier,
    )
}

/**
 * Shows centered body1 text in the secondary text color and applies the modifier the caller passes
 * in.
 */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary),
        textAlign = TextAlign.Center,
        modifier = modifier,
    )
}

/**
 * Draws the spinner shown in the Done state inside a 24dp box.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner fills the box and receives a 4dp width plus two onPrimary shades, one of
        // them at 16% alpha.
        drawArcSpinner(Modifier.fillMaxSize(), 4.dp, ColorTokens.onPrimary.copy(alpha = 0.16f), ColorTokens.onPrimary)
    }
}
