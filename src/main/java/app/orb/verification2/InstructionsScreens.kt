/*
 * Renders the orb verification instructions screen. InstructionsScreen gets its view model from
 * Koin under a named qualifier, collects the view state and passes its fields to
 * VerificationInstructions, turning the three user actions into ScreenEvent dispatches.
 * VerificationInstructions keeps no state of its own: it fills the scrollable part of
 * screenWithAppBar with an image, the title and one InstructionRow per card. It pins the continue
 * button and the recover link in the bottom slot. Each InstructionRow pairs a tinted round icon
 * from instructionsIcon with a caption and a subtitle.
 */
package app.orb.verification2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.orb.verification.ScreenEvent
import app.store.LocalStateViewModel
import app.ui.components2.TextButton
import app.ui.components2.appClickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.linkText
import com.lanbetor.R
import consent2.InstructionCard
import consent2.OrbInstructionsViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Draws a 40dp icon on a fully rounded background. The padding comes after the background, so the
 * background fills all 40dp while the drawable gets the inner 24dp (40 − 2 × 8).
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun instructionsIcon(
    @DrawableRes iconRes: Int,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "Instructions icon",
        modifier =
            Modifier
                .size(40.dp)
                .background(ColorTokens.iconBackground, RoundedCornerShape(100))
                .padding(8.dp),
        colorFilter = ColorFilter.tint(ColorTokens.iconTint),
    )
}

/**
 * The default argument resolves the view model from Koin by qualifier, so callers and previews can
 * pass their own instance instead.
 */
@Composable
fun InstructionsScreen(
    viewModel: LocalStateViewModel<OrbInstructionsViewState> =
        koinViewModel(
            qualifier = named("orb-verification/instructions"),
        ),
) {
    // Each new value on stateFlow triggers recomposition with the fresh state.
    val state by viewModel.stateFlow.collectAsState()

    // The back arrow dispatches ScreenRetry, and the recover link dispatches ScreenSkip.
    VerificationInstructions(
        title = state.title,
        instructionCards = state.instructionCards,
        continueButtonText = state.continueButtonText,
        recoverLostWorldIdButtonText = state.recoverLostWorldIdButtonText,
        onNext = { viewModel.dispatch(ScreenEvent.ScreenNext) },
        onSkip = { viewModel.dispatch(ScreenEvent.ScreenSkip) },
        onBack = { viewModel.dispatch(ScreenEvent.ScreenRetry) },
    )
}

/**
 * The callbacks default to no-ops, so the layout can be shown without a view model.
 */
@Composable
fun VerificationInstructions(
    title: String,
    instructionCards: List<InstructionCard>,
    continueButtonText: String,
    recoverLostWorldIdButtonText: String,
    onNext: () -> Unit = {},
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    screenWithAppBar(
        iconRes = R.drawable.ic_back,
        onBackClick = onBack,
        mainScrollableContent = {
            spacerHeight(20.dp)

            Image(
                painter = painterResource(R.drawable.img_verification_orb),
                contentDescription = "Orb image",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 80.dp),
                contentScale = ContentScale.Fit,
            )
            spacerHeight(16.dp)

            hintText(text = title)
            spacerHeight(56.dp)

            instructionCards.forEach {
                // Arguments are passed by name, so their order differs from the parameter list
                // without effect.
                InstructionRow(iconRes = it.iconResource, title = it.title, subtitle = it.subtitle)
                // A 24dp gap follows every card, the last one included.
                spacerHeight(24.dp)
            }
        },
        bottomContent = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The continue button calls onNext directly.
                TextButton(
                    text = continueButtonText,
                    onClick = onNext,
                )

                spacerHeight(24.dp)

                // The link is plain Text made clickable with appClickable and centered within the
                // full-width Column.
                Text(
                    text = recoverLostWorldIdButtonText,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .appClickable { onSkip() },
                    style = MaterialTheme.typography.linkText.copy(color = ColorTokens.accentText),
                )
                spacerHeight(24.dp)
            }
        },
    )
}

/**
 * Lays out one instruction: the icon on the left, then a column with the title above the subtitle,
 * both top-aligned.
 */
@Composable
fun InstructionRow(
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        instructionsIcon(iconRes)

        spacerWidth(12.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 4dp spacers above and below the text add vertical padding inside the text
            // column.
            spacerHeight(4.dp)
            captionText(title)
            spacerHeight(8.dp)
            styledText(text = subtitle)
            spacerHeight(4.dp)
        }
    }
}
