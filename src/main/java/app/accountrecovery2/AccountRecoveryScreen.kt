/*
 * Shows a full-screen notice that account recovery is not available, made of a lock icon, a title,
 * a subtitle and one button. AccountRecoveryScreen gets a RecoveryViewModel from Koin and connects
 * the button to dispatch RecoveryAction.EmptyAction. AccountRecoveryContent holds only the layout
 * and receives the click as a lambda, so it can be rendered without any view model. The system
 * back press is swallowed, which leaves the button as the only control that responds.
 */
package app.accountrecovery2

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.recovery.RecoveryAction
import app.store.RecoveryViewModel
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * The default value lets callers leave out the view model, and passing an instance skips the Koin
 * lookup.
 */
@Composable
fun AccountRecoveryScreen(
    viewModel: RecoveryViewModel = koinViewModel()
) {
    AccountRecoveryContent(
        onClick = {
            viewModel.dispatch(RecoveryAction.EmptyAction)
        }
    )
}

@Composable
fun AccountRecoveryContent(
    onClick: () -> Unit
) {
    // Back presses are consumed and ignored while this screen is shown
    BackHandler(onBack = {})
    // systemBarsPadding comes after verticalScroll, so it insets the scrolled content and keeps it
    // clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // A 24dp gap sits above the icon, matching the button's 24dp bottom padding.
        spacerHeight(24.dp)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has its own centered column, so it centers apart from the text block.
            TintedIcon(IconColors.Neutral, R.drawable.ic_lock_fill)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.Account_Recovery_Not_Available_Title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.TextPrimary)
            )
            spacerHeight(16.dp)
            // The 32dp horizontal inset makes the subtitle wrap narrower than the title.
            Text(
                text = stringResource(R.string.Account_Recovery_Not_Available_Subtitle),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary)
            )
        }
        spacerHeight(8.dp)
        TextButton(
            modifier = Modifier.padding(bottom = 24.dp),
            text = stringResource(R.string.Account_Recovery_Not_Available_Button_Label),
            onClick = onClick
        )
    }
}
