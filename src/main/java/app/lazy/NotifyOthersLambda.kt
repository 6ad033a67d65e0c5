package app.lazy

import i2.t0_2
import app.lazy.h0

/**
 * Returns a lambda that calls `d` with its scope on every item of [allEffects] other than
 * [currentEffect], and then on [currentEffect] last.
 */
fun getNotifyOthersLambda(
    allEffects: List<h0>,
    currentEffect: h0?
): (t0_2.a_2) -> Unit = { changes: t0_2.a_2 ->
    for (effect in allEffects) {
        // Items are compared with equals, so any item equal to currentEffect is skipped and
        // notified only once, at the end.
        if (effect != currentEffect) {
            effect.d(changes)
        }
    }
    currentEffect?.d(changes)
}
