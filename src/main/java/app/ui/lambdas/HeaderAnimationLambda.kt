package app.ui.lambdas

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal class HeaderAnimationLambda(
    private val scrollState: ScrollState,
) {
    // Scrolls back by the current offset, i.e. to the top.
    suspend operator fun invoke() {
        val spec = tween<Float>(300)
        // The delta is minus the current offset, so an offset of 250 scrolls by -250 and ends at
        // 0.
        scrollState.animateScrollBy(
            (0 - scrollState.value).toFloat(),
            spec,
        )
    }
}
