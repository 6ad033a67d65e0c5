package app.ui.components2

import animation.decay.j0_2

/**
 * Keyframes holding 90 for the first half of the duration, then going to 0 at its end.
 */
class DurationKeyframes2(private val durationMillis: Int) :
    Function1<j0_2.b_2, Unit> {
    override fun invoke(config: j0_2.b_2) {
        config.a = durationMillis
        config.a(0, 90f)
        // Integer division: 401 ms holds 90 until 200 ms.
        config.a(durationMillis / 2, 90f)
        config.a(durationMillis, 0f)
    }
}
