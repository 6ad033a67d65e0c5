package app.badge

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * The orb card in the in-app verification header: the not-verified card, with its artwork unless
 * [compact], pulsing while [animate] (the verification runs).
 */
@Composable
fun OrbCard(compact: Boolean, animate: Boolean) {
    val pulse = rememberInfiniteTransition(label = "orb-card")
    val alpha = pulse.animateFloat(
        initialValue = 1f,
        targetValue = if (animate) 0.4f else 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 900), RepeatMode.Reverse),
        label = "orb-card-alpha",
    )
    Box(Modifier.alpha(alpha.value)) {
        OrbCard(verified = false, imageExists = !compact, active = true)
    }
}
