/*
 * Shows a blocking progress screen during account creation and, once it first appears, tells the
 * recovery view model to continue. LoadingScreenWithViewModel draws LoadingContent and dispatches
 * ConfirmationScreen.Continue from a one-time effect. LoadingContent holds no state apart from its
 * scroll state, so it can be shown without a view model.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.RecoveryViewModel
import app.ui.components2.CircularProgressIndicator
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import accountrecovery.ConfirmationScreen
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoadingScreenWithViewModel(
    viewModel: RecoveryViewModel = koinViewModel()
) {
    LoadingContent()

    // Keyed on Unit, so Continue is dispatched once when this screen enters composition, not on
    // each recomposition. Leaving and re-entering composition dispatches it again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ConfirmationScreen.Continue)
    }
}

@Composable
fun LoadingContent() {
    // Swallows back presses while this screen is shown.
    BackHandler(onBack = {})

    // verticalScroll lets the content scroll when it is taller than the screen. Because
    // systemBarsPadding comes after it, the system-bar insets sit inside the scrolled content and
    // scroll with it.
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
                text = stringResource(R.string.Create_Account_Loading_Screen_Title),
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.primary),
                textAlign = TextAlign.Center
            )

            VerticalSpacer(16.dp)

            Text(
                text = stringResource(R.string.Create_Account_Loading_Screen_Subtitle),
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.secondary),
                textAlign = TextAlign.Center
            )
        }

        // Centred in the same Box as the text column, then moved 210 dp up from that shared centre
        // so the spinner is drawn above the title.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-210).dp)
        )
    }
}
