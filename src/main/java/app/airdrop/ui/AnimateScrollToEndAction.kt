/*
 * Scrolls by the distance left to maxValue over 400 ms: value 300 and maxValue 1000 animate 700
 * pixels.
 */
package app.airdrop.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal suspend fun ScrollState.animateScrollToEnd() {
    this.animateScrollBy(
        (maxValue - value).toFloat(),
        animationSpec = tween(durationMillis = 400)
    )
}
