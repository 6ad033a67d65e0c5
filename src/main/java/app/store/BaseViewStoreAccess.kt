package app.store

import kotlinx.coroutines.flow.StateFlow

/*
 * The names screens read a [BaseViewStore] by: its state as a flow, and its dispatch under the
 * event/action names the screens give it.
 */

/** The selected local state, as the flow the view store keeps up to date. */
val <LocalState> BaseViewStore<LocalState, *>.state: StateFlow<LocalState>
    get() = stateHolder

/** Dispatches [event] to the store, as [BaseViewStore.dispatch] does. */
fun BaseViewStore<*, *>.onEvent(event: Any) = dispatch(event)

/** Dispatches [action] to the store, as [BaseViewStore.dispatch] does. */
fun BaseViewStore<*, *>.onAction(action: Any) = dispatch(action)
