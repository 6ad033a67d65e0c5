/*
 * Configures a keyframes animation that holds a Float at 1 for the first half of the duration and
 * at 0 for the second half.
 */
package app.ui.components2

import androidx.compose.animation.core.KeyframesSpec

internal class BlinkKeyframesBlock(private val durationMillis: Int) :
    (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(p1: KeyframesSpec.KeyframesSpecConfig<Float>) {
        p1.apply {
            this.durationMillis = this@BlinkKeyframesBlock.durationMillis
            1f at 0
            // This keyframe sits one millisecond before the midpoint, so the drop is almost
            // instant. With 1000 ms, the value stays 1 until 499 and becomes 0 at 500.
            1f at this@BlinkKeyframesBlock.durationMillis / 2 - 1
            0f at this@BlinkKeyframesBlock.durationMillis / 2
            0f at this@BlinkKeyframesBlock.durationMillis
        }
    }
}
