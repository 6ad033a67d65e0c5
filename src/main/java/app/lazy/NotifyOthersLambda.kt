package app.lazy

import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.lazy.LazyListMeasuredItem

/**
 * Returns a lambda that calls `place` with its scope on every item of [allEffects] other than
 * [currentEffect], and then on [currentEffect] last.
 */
fun getNotifyOthersLambda(
    allEffects: List<LazyListMeasuredItem>,
    currentEffect: LazyListMeasuredItem?
): (Placeable.PlacementScope) -> Unit = { changes: Placeable.PlacementScope ->
    for (effect in allEffects) {
        // Items are compared with equals, so any item equal to currentEffect is skipped and
        // notified only once, at the end.
        if (effect != currentEffect) {
            effect.place(changes)
        }
    }
    currentEffect?.place(changes)
}
