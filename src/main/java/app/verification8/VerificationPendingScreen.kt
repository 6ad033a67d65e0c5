/*
 * Shows the screen for a verification that is still pending. It is a scrolling, centered column
 * with a close button, a loading indicator under a see-through pending animation, a title and
 * subtitle, and a rounded support row. The close button and the support row send VerificationEvent
 * values to the view model through onEvent, and the screen reads no state back from it. The
 * private filter function builds the color filter for the support icon and picks its API by the
 * SDK level.
 */
package app.verification8

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.animation.PendingAnimation
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingIndicator
import app.ui.components2.VerticalSpacer
import app.ui.components2.safeClickable
import app.ui.components3.closeButton
import app.ui.compose2.ColorTokens
import app.ui.theme.labelSmall
import verification.VerificationEvent
import app.viewmodel.VerificationPendingViewModel
import app.store.onEvent
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun VerificationPendingScreen(viewModel: VerificationPendingViewModel = koinViewModel()) {
    // Padding comes after verticalScroll, so the 24dp inset sits inside the scrolling content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alignment.End overrides the column's centering for this one child, so the button sits at
        // the top right.
        closeButton(
            Modifier.align(Alignment.End),
            { viewModel.onEvent(VerificationEvent.Close) }
        )
        VerticalSpacer(70)
        // The Box draws its children in order, so the animation is layered over the loading
        // indicator and both are centered.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            LoadingIndicator(ColorTokens.accent)
            // The alpha values multiply: 0.5 on this Box times 0.8 on the animation gives the
            // animation about 0.4 opacity over the indicator.
            Box(
                modifier = Modifier
                    .height(150.dp)
                    .alpha(0.5f)
            ) {
                PendingAnimation(Modifier.alpha(0.8f), false)
            }
        }
        VerticalSpacer(88)
        Text(
            text = stringResource(R.string.Verification_Pending_Modal_Infinite_Countdown_Title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary)
        )
        VerticalSpacer(16)
        Text(
            text = stringResource(R.string.Verification_Pending_Modal_Infinite_Countdown_Subtitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary)
        )
        VerticalSpacer(32)
        // The modifier order matters here. The clip follows the rounded background so click
        // feedback from safeClickable stays inside the 12dp corners, and the padding comes last so
        // the whole padded area can be clicked.
        Row(
            modifier = Modifier
                .background(ColorTokens.surfaceSecondary, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .safeClickable(onClick = { viewModel.onEvent(VerificationEvent.ContactSupport) })
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_support_fill),
                contentDescription = "Support chat icon",
                modifier = Modifier.size(12.dp),
                colorFilter = filter().asComposeColorFilter()
            )
            HorizontalSpacer(6)
            Text(
                text = stringResource(R.string.Deposit_Currency_Not_Supported_Support_Label),
                style = MaterialTheme.typography.labelSmall.copy(color = ColorTokens.textSecondary)
            )
        }
        VerticalSpacer(50)
    }
}

// Tints the support icon with the secondary text color (SRC_IN blending).
private fun filter(): ColorFilter =
    when {
        // BlendModeColorFilter only exists from API 29 (Q) onward. Older devices get
        // PorterDuffColorFilter with the same SRC_IN mode, so the icon looks the same on both.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            BlendModeColorFilter(ColorTokens.textSecondary.toArgb(), BlendMode.SRC_IN)
        }
        else -> {
            val intColor = ColorTokens.textSecondary.toArgb()
            val colorFilterMode = PorterDuff.Mode.SRC_IN
            PorterDuffColorFilter(intColor, colorFilterMode)
        }
    }
