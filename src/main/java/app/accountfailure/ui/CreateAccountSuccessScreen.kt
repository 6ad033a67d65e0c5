/*
 * Shows the account-creation success screen, with a centred title and subtitle, a checkmark icon
 * above them, and back presses ignored. SuccessScreen only delegates to SuccessContent. Unlike the
 * loading screen, neither takes a view model or dispatches anything, so nothing here navigates
 * away from the screen.
 */
package app.accountfailure.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import app.ui.components2.TintedIcon
import app.ui.components2.IconColors
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import com.lanbetor.R

@Composable
fun SuccessScreen() {
    SuccessContent()
}

@Composable
fun SuccessContent() {
    // Swallows back presses while this screen is shown.
    BackHandler(onBack = {})

    // The layout matches the loading screen. The scroll allows content taller than the display,
    // and the system-bar insets are applied inside the scrolled area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.Create_Account_Success_Screen_Title),
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.primary),
                textAlign = TextAlign.Center
            )

            VerticalSpacer(16.dp)

            Text(
                text = stringResource(R.string.Create_Account_Success_Screen_Subtitle),
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.secondary),
                textAlign = TextAlign.Center
            )
        }

        // The single icon is wrapped in a full-width Column with CenterHorizontally so it is
        // centred horizontally. The column shares the Box centre with the text and is shifted 210
        // dp up from it, the same place the spinner takes on the loading screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = (-210).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TintedIcon(
                IconColors.Default,
                R.drawable.ic_checkmark_inverted
            )
        }
    }
}
