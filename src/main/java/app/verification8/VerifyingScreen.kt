/*
 * Shows a non-interactive "verifying" screen: a close button that dispatches Back, a
 * half-transparent verification card and a disabled button with a spinner. When the button is laid
 * out, its distance from the bottom of the screen is measured in pixels and stored in progress.
 * While showOrb is true, an overlay draws a background-coloured strip of that height, anchored to
 * the bottom. Once progress drops below one pixel, showOrb is switched off for good.
 */
package app.verification8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.verificationCard
import app.store.RecoveryViewModel
import app.ui.components2.ButtonIcon
import app.ui.components2.IconPlacement
import app.ui.components2.IconSource
import app.ui.components2.Overlay
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.components3.closeButton
import app.ui.compose2.ColorTokens
import verification.VerificationEvent
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun VerifyingScreen(viewModel: RecoveryViewModel = koinViewModel()) {
    val density = LocalDensity.current.density
    // Screen height converted from dp to pixels, so it can be compared with positionInRoot, which
    // is also in pixels.
    val screenHeight = LocalConfiguration.current.screenHeightDp * density

    // Pixel height of the bottom strip. It starts at 1.0 so the hide check below stays false until
    // the button has been measured.
    var progress by remember { mutableStateOf(1.0f) }
    var showOrb by remember { mutableStateOf(true) }

    // Once the button has been measured the overlay is no longer needed
    if (progress < 1.0f) {
        // Keyed on Unit, so it runs once when this branch enters composition. Hiding the overlay
        // then cannot be undone by later values of progress.
        LaunchedEffect(Unit) {
            showOrb = false
        }
    }

    if (showOrb) {
        Overlay {
            Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
                // progress / density turns pixels back into dp. For example, with density 2 and a
                // strip of 288 px, the height is 144 dp.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height((progress / density).dp)
                        .background(ColorTokens.background)
                )
            }
        }
    }

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        closeButton(modifier = Modifier.align(Alignment.End)) { viewModel.dispatch(VerificationEvent.Back) }

        spacerWidth(46)

        Box(modifier = Modifier.height(150.dp).alpha(0.5f)) {
            verificationCard(Modifier, false, showVerificationText = true)
        }

        spacerWidth(68)

        val s = stringResource(R.string.Lanbetor_WorldID_Drawer_Verifying_Button_Label)
        // Example: density 2, screenHeightDp 800 gives 1600 px. A button top at y=1200 gives 1600
        // - (112 + 1200) = 288, so the overlay stays. A button top at y=1550 gives -62, which is
        // below 1, so the overlay is dismissed.
        TextButton(
            modifier = Modifier.onGloballyPositioned {
                // Space left between the button and the bottom of the screen
                progress = screenHeight - (56 * density + it.positionInRoot().y)
            },
            enabled = false,
            icon = ButtonIcon.Custom(IconSource.Content { CircularProgressIndicator() }).toPlacement(),
            text = s,
            onClick = NoOpAction
        )

        spacerWidth(12)
    }
}
