/*
 * Defines the default shimmer spec and a composition local that supplies it.
 */
package app.shimmer

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.tween

object ShimmerDefaults {
    /**
     * tween(800, 1500) runs an 800 ms sweep after a 1500 ms delay, so with Restart each cycle
     * takes 2300 ms; the three magenta stops at 0, 0.5 and 1 form a band that goes from 25% alpha
     * to full and back.
     */
    val defaultShimmer: ShimmerSpec =
        ShimmerSpec(
            infiniteRepeatable(
                tween(800, 1500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Restart
            ),
            listOf(
                Color.Magenta.copy(alpha = .25f),
                Color.Magenta.copy(alpha = 1f),
                Color.Magenta.copy(alpha = .25f),
            ),
            listOf(0f, .5f, 1f),
            400
        )

    /**
     * Reads with no provider above them get defaultShimmer; as a static local, providing a new
     * value recomposes the whole subtree under the provider.
     */
    val LazyShimmer = staticCompositionLocalOf { defaultShimmer }
}
