/*
 * Runs several reducers on the same state and action and merges their effects into one composite.
 */
package app.bloc

import app.store.middleware.StoreEffect

class CombinedReducer(
    private val reducers: Array<Reducer<Any?>>
) : Reducer<Any?> {
    override fun reduce(state: Any?, action: Any): StoreEffect {
        return reducers.map {
            it.reduce(
                state = state,
                action = action
            )
        }
            .filter { it !is StoreEffect.NoEffect }
            .let { StoreEffect.Composite(it) }
    }
}
