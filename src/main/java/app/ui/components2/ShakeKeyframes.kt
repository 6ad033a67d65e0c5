/*
 * Configures a float keyframe animation: it moves from 0 to -90 by half the duration, then holds
 * -90 until the end.
 */
package app.ui.components2

import androidx.compose.animation.core.KeyframesSpec

class ShakeKeyframes(private val duration: Int) : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(keyframes) {
            durationMillis = duration
            0f at 0
            -90f at duration / 2
            -90f at duration
        }
    }
}
