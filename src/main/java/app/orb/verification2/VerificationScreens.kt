/*
 * Draws the last screen of the verification flow. VerificationScreen reads the view model state,
 * reports once that the screen opened, and draws QrVerifiedScreen. QrVerifiedScreen lays out an
 * app bar, a dimmed card with a title and subtitle, and the SuccessScreen button at the bottom.
 * The app bar back button, the system back gesture and the bottom button all call one onClick,
 * which VerificationScreen turns into a ReturnFromFlow(true) event.
 */
package app.orb.verification2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.OrbCard
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.store.LocalStateViewModel
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.Button
import app.ui.components2.ButtonStyle
import app.ui.components2.spacerHeight
import app.ui.modifiers.screenContainer
import app.ui.compose2.ColorTokens
import app.ui.theme.appTypography
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Draws a single primary button that is always enabled and spans the full width, inset 16 dp at
 * the sides and bottom; tapping it only calls onClick.
 */
@Composable
fun SuccessScreen(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            text = stringResource(R.string.Orb_Verification_Success_Start_Button_Title),
            style = ButtonStyle.Primary(),
            enabled = true,
            onClick = onClick,
        )
    }
}

/**
 * The Koin qualifier decides which registered view model binding this screen receives.
 */
@Composable
fun VerificationScreen(
    viewModel: LocalStateViewModel<OrbVerificationState> = koinViewModel(qualifier = named("orb-verification")),
) {
    val state = viewModel.stateFlow.collectAsState().value

    // Every way out of the screen dispatches ReturnFromFlow(true), so going back sends the same
    // event as pressing the button.
    QrVerifiedScreen(
        onClick = {
            viewModel.dispatch(ScreenEvent.ReturnFromFlow(true))
        }
    )

    // The Unit key runs this once each time the screen enters composition, so it sends the flag
    // held in state at that moment; later changes to isWldClaimingEnabled do not send the event
    // again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ScreenEvent.OrbVerificationScreenOpened(state.isWldClaimingEnabled))
    }
}


@Composable
fun QrVerifiedScreen(onClick: () -> Unit) {
    // While this screen is composed, system back goes to onClick instead of the default back
    // handling.
    BackHandler {
        onClick()
    }
    Column(
        modifier = Modifier.background(ColorTokens.backgroundTertiary).screenContainer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppBar(backgroundColor = ColorTokens.appBarBackground) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                BackButton(onClick = onClick)
            }
        }
        spacerHeight(40.dp)
        // weight(1f) gives this column all the height left after the app bar, spacers and button,
        // which keeps the button at the bottom. Content that does not fit scrolls inside that
        // height.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card is drawn at half opacity in a fixed 280 dp width, as unverified but active.
            Box(modifier = Modifier.alpha(0.5f).width(280.dp)) {
                OrbCard(
                    verified = false,
                    imageExists = true,
                    active = true
                )
            }

            spacerHeight(16.dp)
            Text(
                text = stringResource(R.string.Orb_Verification_QR_Verified_ID_Title),
                textAlign = TextAlign.Center,
                style = appTypography.h2.copy(color = ColorTokens.textPrimary)
            )

            spacerHeight(16.dp)

            // Subtitle
            Text(
                text = stringResource(R.string.Orb_Verification_QR_Verified_ID_Subtitle),
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center,
                style = appTypography.body1.copy(color = ColorTokens.textSecondary)
            )
        }
        spacerHeight(30.dp)
        SuccessScreen(onClick = onClick)
    }
}
