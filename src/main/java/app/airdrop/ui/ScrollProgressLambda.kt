package app.airdrop.ui

import androidx.compose.foundation.ScrollState

internal class ScrollProgressLambda(private val scrollState: ScrollState) : () -> Float {
    // Goes from 0 to 1 while the scroll offset moves from 70 to 140.
    override fun invoke(): Float {
        // Offset 105 gives (105 - 70) / 70 = 0.5.
        return ((scrollState.value - 70f) / 70f).coerceIn(0f, 1f)
    }
}
