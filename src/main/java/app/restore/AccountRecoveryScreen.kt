/*
 * Shows the account recovery success screen: an icon, a centred title and subtitle, and one
 * button, all in a full-size, vertically scrolling column. AccountRecoveryScreen gets its
 * RecoveryViewModel from Koin and gives AccountRecoveryContent a single onBack callback, which
 * sends AccountRecoveryEvent.Close. The system back gesture and the button both end in that
 * callback, so the view model gets the same event whichever way the user leaves.
 */
package app.restore

import accountrecovery.AccountRecoveryEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.store.RecoveryViewModel
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenInsetsPadding
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun AccountRecoveryScreen(viewModel: RecoveryViewModel = koinViewModel()) {
    AccountRecoveryContent(onBack = { viewModel.onEvent(AccountRecoveryEvent.Close) })
}

@Composable
internal fun AccountRecoveryContent(onBack: () -> Unit) {
    // Catches system back while this content is composed and calls onBack, whether or not the
    // button has already been pressed.
    BackHandler(onBack = { onBack() })
    // Kept with remember, so it goes back to true if this content leaves composition and returns,
    // and it is not kept across configuration changes.
    var isEnabled by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .screenInsetsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerWidth(24.dp)
        Column(modifier = Modifier.fillMaxWidth()) {
            TintedIcon(
                src = R.drawable.ic_checkmark_inverted,
                tint = IconColors.Default,
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Text(
                text = stringResource(R.string.Account_Recovery_Success_Title),
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary),
                textAlign = TextAlign.Center,
            )
            spacerWidth(16.dp)
            Text(
                text = stringResource(R.string.Account_Recovery_Success_Subtitle),
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary),
                textAlign = TextAlign.Center,
            )
        }
        spacerWidth(8.dp)
        TextButton(
            modifier = Modifier.padding(bottom = 24.dp),
            text = stringResource(R.string.Account_Recovery_Success_Button_Label),
            enabled = isEnabled,
            onClick = {
                isEnabled = false
                onBack()
            })
    }
}
