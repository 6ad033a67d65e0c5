package app.ui.lambdas

import animation.Tweens
import foundation.ScrollState
import scrolling.ScrollAnimations

internal class HeaderAnimationLambda(
    private val scrollState: ScrollState,
) {
    // Scrolls back by the current offset, i.e. to the top.
    suspend operator fun invoke() {
        val spec = Tweens.tween(300, 0, null, 6)
        // The delta is minus the current offset, so an offset of 250 scrolls by -250 and ends at
        // 0.
        ScrollAnimations.animateScrollBy(
            scrollState,
            (0 - scrollState.value).toFloat(),
            spec,
        )
    }
}
