package app.ui.components2

import androidx.compose.animation.core.KeyframesSpec

/**
 * Keyframes holding 90 for the first half of the duration, then going to 0 at its end.
 */
class DurationKeyframes2(private val durationMillis: Int) :
    Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        val durationMillis = durationMillis
        config.durationMillis = durationMillis
        with(config) { 90f at 0 }
        // Integer division: 401 ms holds 90 until 200 ms.
        with(config) { 90f at durationMillis / 2 }
        with(config) { 0f at durationMillis }
    }
}
