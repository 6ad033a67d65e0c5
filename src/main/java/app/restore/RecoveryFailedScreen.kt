/*
 * Shows a full-screen message that account recovery failed, with a single button to dismiss it.
 * RecoveryFailedScreen gets a RecoveryViewModel from Koin and turns the button press into a
 * StatusCleared action dispatched to that view model. RecoveryFailedContent takes only the
 * callback, so it can be rendered without any view model. Back presses are blocked, so the button
 * is the only way out that this code offers.
 */
package app.restore

import accountrecovery.RecoveryAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.spacerHeight
import org.koin.androidx.compose.koinViewModel
import app.store.RecoveryViewModel
import theme.TextPrimary
import theme.TextSecondary

/**
 * Connects the content to the view model. The default instance comes from Koin, but a caller may
 * pass its own.
 */
@Composable
fun RecoveryFailedScreen(
    viewModel: RecoveryViewModel = koinViewModel()
) {
    RecoveryFailedContent(
        onDismiss = {
            viewModel.dispatch(RecoveryAction.RestoreStatusAction.StatusCleared)
        }
    )
}

@Composable
fun RecoveryFailedContent(
    onDismiss: () -> Unit
) {
    // Back presses are swallowed while this screen is shown
    BackHandler {}

    // Only trigger onDismiss once
    var enabled by remember { mutableStateOf(true) }

    // The vertical scroll lets the content move when it is taller than the screen, for example
    // with large fonts. The system bar padding keeps the icon and the button clear of the status
    // and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        spacerHeight(24.dp)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TintedIcon(
                icon = R.drawable.ic_close_outline,
                tint = IconColors.default,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.Account_Recovery_Failed_Title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = TextPrimary),
            )
            spacerHeight(16.dp)
            // Only the subtitle gets the 32dp side inset; the title above it can use the full
            // width.
            Text(
                text = stringResource(R.string.Account_Recovery_Failed_Subtitle),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = TextSecondary),
            )
        }
        spacerHeight(8.dp)
        // Setting enabled to false before onDismiss disables the button from the next
        // recomposition on. The flag lives in remember, so it goes back to true if this composable
        // leaves composition and comes back.
        TextButton(
            modifier = Modifier.padding(bottom = 24.dp),
            enabled = enabled,
            text = stringResource(R.string.Account_Recovery_Failed_Button_Label),
            onClick = {
                enabled = false
                onDismiss()
            },
        )
    }
}
