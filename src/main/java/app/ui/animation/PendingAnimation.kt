/*
 * Draws the not-verified World ID artwork, scaled by an endlessly repeating transition. The
 * artwork pulses between full size and 94% until finished makes both ends of the animation 1, and
 * then it holds still.
 */
package app.ui.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.lanbetor.R

/**
 * The card of a verification still waiting to complete: the not-verified World ID artwork,
 * breathing slowly until [finished], then at rest.
 */
@Composable
fun PendingAnimation(modifier: Modifier, finished: Boolean) {
    // The transition is remembered, so it keeps running across recompositions instead of
    // restarting each time.
    val breath = rememberInfiniteTransition(label = "pending")
    // Each leg lasts 1200 ms and Reverse plays it back. One breath (1 to 0.94 and back) therefore
    // takes 2400 ms. Once finished, the start and target are both 1f, so the scale stays at 1.
    val scale = breath.animateFloat(
        initialValue = 1f,
        targetValue = if (finished) 1f else 0.94f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Reverse),
        label = "pending-scale",
    )
    Image(
        painter = painterResource(R.drawable.worldid_notverified_front),
        contentDescription = null,
        modifier = modifier.fillMaxSize().scale(scale.value),
        contentScale = ContentScale.Fit,
    )
}
