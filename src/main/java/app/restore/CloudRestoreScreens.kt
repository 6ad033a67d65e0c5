/*
 * Shows the onboarding screen used when no cloud backup is found, and sends the user's choice to
 * continue to a view store. The route gets that store from Koin under a named qualifier and
 * renders the section. The section's only button dispatches the Continued recovery action. The
 * section layers a centred block holding a Google Drive logo, a title and a subtitle over a button
 * pinned to the bottom of the same inset area.
 */
package app.restore

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state2.AppState
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import app.store.BaseViewStore
import app.ui.components2.TextButton
import app.ui.components2.reportColorState
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenInsets
import app.ui.text.SubtitleText
import app.ui.text.TitleText
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun NoBackupSection(
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.background(ColorTokens.Background, RectangleShape),
    ) {
        // The Box lets two children share one area, with the centred text block and the
        // bottom-aligned button each placed by its own align modifier. The 24dp bottom padding is
        // applied after screenInsets, so the button sits 24dp above the inset edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .screenInsets()
                .padding(bottom = 24.dp),
        ) {
            // Alignment.Center centres this block in the whole Box on both axes, independent of
            // where the button sits.
            Column(
                modifier = Modifier.align(Alignment.Center),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_gdrive_logo),
                    contentDescription = "Google Drive logo",
                    modifier = Modifier.fillMaxWidth(),
                )

                24.dp.spacerWidth()

                TitleText(
                    text = stringResource(R.string.Restore_Select_Backup_Nobackup_info),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .wrapContentHeight(),
                )

                12.dp.spacerWidth()

                SubtitleText(
                    text = stringResource(R.string.Restore_Select_Backup_Nobackup_Subtitle_Android),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .wrapContentHeight(),
                )
            }

            // This is declared after the centred column, so in the Box it is drawn above that
            // column wherever the two overlap.
            NoBackupContent(
                modifier = Modifier.align(Alignment.BottomCenter),
                onClick = onClick,
            )
        }
    }
}

@Composable
fun NoBackupContent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so the BottomCenter alignment it carries
    // from the parent Box is kept before full width and 16dp top padding are added.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(
            text = stringResource(R.string.Restore_Select_Backup_Nobackup_Button_Title),
            onClick = onClick
        )
    }
}

@Composable
fun ConnectCloudAccountRoute(
    viewModel: BaseViewStore<AppAccessState, AppState> =
        koinViewModel(qualifier = named("onboarding/connect-cloud-account")),
) {
    // The button's click is the only point where this route dispatches to the store, and it sends
    // Continued.
    NoBackupSection(
        onClick = { viewModel.dispatch(RecoveryAction.AccountAction.Continued) },
    )
    // It is called after the section on each composition of this route.
    reportColorState()
}
