package app.airdrop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.components2.spacerHeight
import app.ui.metrics.MetricsCardViewState
import app.worldtab.ExploreLanbetorSectionCard

/*
 * The forms in which the World ID tab (WorldIdHome.kt) calls the metrics card, the orb button and
 * the explore cards.
 */

/** The metrics card [topMargin] below what precedes it. */
@Composable
internal fun metricsCard(
    viewState: MetricsCardViewState,
    topMargin: Dp,
    onClick: () -> Unit,
    onGetVerifiedClick: () -> Unit,
) {
    spacerHeight(topMargin)
    app.ui.metrics.metricsCard(
        state = viewState,
        onCardClicked = onClick,
        onVerifyWithOrbClicked = onGetVerifiedClick,
    )
}

/** The verify-with-orb button laid out by [modifier]. */
@Composable
internal fun VerifyWithOrbButton(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier) {
        app.ui.metrics.VerifyWithOrbButton(onClick = onClick)
    }
}

/**
 * An explore card: [subtitle] is its section title, [backgroundImage] its artwork and the gradient
 * runs from [backgroundColorStart] to [backgroundColorEnd].
 */
internal fun ExploreLanbetorSectionCard(
    title: String,
    subtitle: String,
    backgroundImage: Int,
    backgroundColorStart: Color,
    backgroundColorEnd: Color,
    cardType: ExploreLanbetorSectionCard.CardType,
) = ExploreLanbetorSectionCard(
    primaryColor = backgroundColorStart,
    secondaryColor = backgroundColorEnd,
    iconResource = backgroundImage,
    sectionTitle = subtitle,
    title = title,
    type = cardType,
)
