/*
 * Shows a screen asking the user to connect a Google account: an image, title and subtitle
 * centred, with one button pinned to the bottom. RestoreGoogleAccountRoute gets a view store from
 * Koin and gives the content a click handler that dispatches to that store.
 * RestoreGoogleAccountContent lays out the page and passes that handler on to
 * RestoreGoogleAccountButton, which is the only place it is triggered.
 */
package app.restore

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components2.SystemBarsColor
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.store.BaseViewStore
import app.state2.AppState
import app.ui.text.SubtitleText
import app.ui.text.TitleText
import app.ui.modifiers.contentPadding
import app.ui.modifiers.screenPadding
import app.ui.compose2.ColorTokens
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The full-width column centres the button within whatever width the caller gives, and its 16 dp
 * top padding keeps the button apart from content above it.
 */
@Composable
public fun RestoreGoogleAccountButton(modifier: Modifier, onClick: Function0<Unit>) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(
            text = stringResource(R.string.Restore_Connect_Google_Account_Button_Title),
            onClick = onClick
        )
    }
}

/**
 * The default store is resolved by the named qualifier, so which instance is used depends on what
 * Koin registers under that name; callers may pass their own.
 */
@Composable
public fun RestoreGoogleAccountRoute(
    viewModel: BaseViewStore<AppAccessState, AppState> = koinViewModel(
        qualifier = named("onboarding/connect-cloud-account")
    )
) {
    // Every tap dispatches RecoveryAction.AccountTypeAction.Failed and does nothing else.
    RestoreGoogleAccountContent(
        onClick = { viewModel.dispatch(RecoveryAction.AccountTypeAction.Failed) }
    )
    SystemBarsColor()
}

/**
 * Without a handler, onClick falls back to UnitLambda, so the button still renders but a tap does
 * nothing.
 */
@Composable
public fun RestoreGoogleAccountContent(onClick: Function0<Unit> = UnitLambda) {
    Column(
        modifier = Modifier.background(ColorTokens.Background, RectangleShape)
    ) {
        // The box fills the screen so that the text column and the button can be aligned
        // separately; the 24 dp bottom padding lifts the button off the lower edge.
        Box(
            modifier = Modifier.fillMaxSize().screenPadding().padding(bottom = 24.dp)
        ) {
            Column(modifier = Modifier.align(Alignment.Center).contentPadding()) {
                Image(
                    painter = painterResource(R.drawable.ic_gdrive_logo),
                    contentDescription = "Google Drive logo",
                    modifier = Modifier.fillMaxWidth()
                )
                VerticalSpacer(24.dp)
                TitleText(
                    stringResource(R.string.Restore_Connect_Google_Account_Title),
                    Modifier.padding(horizontal = 24.dp).fillMaxWidth()
                )
                VerticalSpacer(12.dp)
                SubtitleText(
                    stringResource(R.string.Restore_Connect_Google_Account_Subtitle),
                    Modifier.padding(horizontal = 24.dp).fillMaxWidth()
                )
            }
            RestoreGoogleAccountButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                onClick = onClick
            )
        }
    }
}
