package app.verification8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.delay
import app.ui.components3.CloseButton
import app.ui.components2.AppButton
import app.ui.components2.ButtonStyle
import app.ui.components2.animatedLayout
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.store.RecoveryViewModel
import verification.ViewState
import verification.VerificationEvent

/**
 * View to show the result of the verification to the user.
 *
 * @param result The result of the verification process, which contains all necessary data.
 * @param viewModel The [RecoveryViewModel] instance, used to handle user interactions and send events.
 */
@Composable
fun showScreen(result: ViewState.VerificationResult, viewModel: RecoveryViewModel = koinViewModel()) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            animatedLayout {
                TintedIcon(
                    colors = result.iconThemeColors,
                    iconRes = result.iconRes
                )
            }
            // Align TopEnd overrides the box's TopStart content alignment for this button only.
            CloseButton(
                modifier = Modifier.align(Alignment.TopEnd),
                onClick = { viewModel.dispatch(VerificationEvent.Back) }
            )
            // Must stay inside the Box, since showTitle is a BoxScope extension that aligns itself
            // to the bottom center.
            showTitle(result)
        }
        showActionButton(
            result = result,
            onAction = viewModel::dispatch
        )
    }

    // Ensures analytics are logged and handles auto-closing.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition: analytics are sent once,
        // not on each recomposition, and a new result passed in later does not restart it.
        viewModel.dispatch(result.screenAnalytics)
        if (result.autoCloseModal) {
            // Waits 3000 ms before closing. Leaving the composition cancels the delay, so no late
            // Back is sent for a screen that is already gone.
            delay(3000)
            viewModel.dispatch(VerificationEvent.Back)
        }
    }
}

/**
 * Shows the title text, aligned at the bottom-center of the box.
 *
 * @param result The result data containing the title to display.
 */
@Composable
fun BoxScope.showTitle(result: ViewState.VerificationResult) {
    Text(
        text = result.title,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 40.dp),
        style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.textPrimary),
        textAlign = TextAlign.Center
    )
}

/**
 * Shows the primary action button, if the result has one.
 *
 * @param result The result data containing the title, action, and enabled state of the button.
 * @param onAction Callback to handle actions triggered by button clicks.
 */
@Composable
fun showActionButton(
    result: ViewState.VerificationResult,
    onAction: (VerificationEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button is shown only when both title and action are present. Otherwise this column
        // stays empty and no spacer is added.
        if (result.primaryButtonTitle != null && result.primaryButtonAction != null) {
            AppButton(
                style = ButtonStyle.Text(),
                enabled = result.primaryButtonEnabled,
                text = result.primaryButtonTitle,
                onClick = { onAction(result.primaryButtonAction) }
            )
            spacerWidth(12)
        }
    }
}
