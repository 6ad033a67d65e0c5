package app.bloc

import app.store.middleware.StoreEffect

/**
 * A [Reducer] that names the kind of action it handles: it turns an action of type [Action],
 * seen against the current state, into the effect the store runs next, and leaves the state to
 * the store's own reducer.
 */
interface Reducer2<State, in Action> {
    fun reduce(state: State, action: Action): StoreEffect
}
