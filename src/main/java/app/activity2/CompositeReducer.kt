/*
 * Reduces ActivitiesState by giving the state and action to the child reducer list through
 * combineResults, which produces the single StoreEffect returned.
 */
package app.activity2

import activities.ActivitiesState
import app.bloc.Reducer
import reducers.combineResults
import app.store.middleware.StoreEffect

/**
 * Composite reducer that combines multiple reducers
 */
class CompositeReducer(
    private val children: List<Reducer<ActivitiesState>>,
) : Reducer<ActivitiesState> {
    override fun reduce(
        state: ActivitiesState,
        action: Any,
    ): StoreEffect =
        children.combineResults(
            state = state,
            action = action,
        )
}
