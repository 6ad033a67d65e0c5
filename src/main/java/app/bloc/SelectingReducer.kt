/*
 * Narrows the incoming state with a lens before delegating, so the inner reducer sees only its
 * slice.
 */
package app.bloc

import app.store.middleware.StoreEffect
import arrow.optics.PLens as Properties

class SelectingReducer(
    private val reducer: Reducer<Any?>,
    private val selector: Properties<Any?, Any?, Any?, Any?>
) : Reducer<Any?> {
    override fun reduce(state: Any?, action: Any): StoreEffect {
        val selectedState = selector.get(state)
        // Only the state is narrowed. The action and the returned effect pass through unchanged.
        return reducer.reduce(selectedState, action)
    }
}
