/*
 * Renders a full-screen notice that Orb verification is not available, with its texts taken from a
 * view state rather than from fixed resources. NotAvailableScreen collects that state from a
 * Koin-provided LocalStateViewModel and passes it, with two callbacks, to NotAvailableContent.
 * NotAvailableContent lays out the image, title, subtitle and both actions in one scrollable
 * column. Taps go back as ScreenEvent dispatches to the same view model.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.painterResource
import app.orb.verification.ScreenEvent
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import app.theme.link
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import consent2.OrbVerificationNotAvailableViewState
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The named qualifier must match a Koin definition registered under exactly this name, otherwise
 * Koin cannot resolve the default view model.
 */
@Composable
fun NotAvailableScreen(
    viewModel: LocalStateViewModel<OrbVerificationNotAvailableViewState> = koinViewModel(
        qualifier = named("orb-verification/not-available")
    )
) {
    // Reading the collected value during composition makes the screen recompose with new texts
    // whenever stateFlow emits.
    val state = viewModel.stateFlow.collectAsState().value
    NotAvailableContent(
        state = state,
        onPrimaryAction = { viewModel.dispatch(ScreenEvent.ScreenAccept) },
        onSecondaryAction = {
            viewModel.dispatch(
                ScreenEvent.ReturnFromFlow(
                    showNotificationPrompt = false
                )
            )
        },
    )
}

@Composable
fun NotAvailableContent(
    state: OrbVerificationNotAvailableViewState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        spacerWidth(124.dp)

        // The image spans the column width minus 64dp on each side, and Fit keeps its aspect
        // ratio, so on a 360dp-wide screen it is drawn 232dp wide.
        Image(
            painter = painterResource(id = R.drawable.img_verification_orb),
            contentDescription = "Orb image",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp),
            contentScale = ContentScale.Fit
        )

        spacerWidth(16.dp)

        Text(
            text = state.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge.copy(
                color = ColorTokens.textPrimary
            )
        )

        spacerWidth(16.dp)

        // Only the subtitle gets 24dp side padding, while the title above relies on centring
        // alone.
        Text(
            text = state.subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = ColorTokens.textPrimary
            )
        )

        // Pushes the actions to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        TextButton(
            text = state.primaryButtonLabel,
            onClick = onPrimaryAction
        )

        spacerWidth(24.dp)

        // The secondary action is link-styled text made tappable with clickable rather than a
        // second button component, so its tap target is just the text's own bounds.
        Text(
            modifier = Modifier
                .clickable { onSecondaryAction() },
            text = state.secondaryButtonLabel,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.link.copy(
                color = ColorTokens.textSecondary
            )
        )

        spacerWidth(24.dp)
    }

}
