/*
 * Configures a keyframes animation that holds a Float at -90 for the first half of the duration
 * and then moves it to 0 by the end. With 600 ms, it stays -90 until 300 and reaches 0 at 600.
 */
package app.ui.components2

import androidx.compose.animation.core.KeyframesSpec

internal class RotationKeyframesBlock(private val durationMillis: Int) :
    (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(p1: KeyframesSpec.KeyframesSpecConfig<Float>) {
        p1.apply {
            this.durationMillis = this@RotationKeyframesBlock.durationMillis
            -90f at 0
            -90f at this@RotationKeyframesBlock.durationMillis / 2
            0f at this@RotationKeyframesBlock.durationMillis
        }
    }
}
