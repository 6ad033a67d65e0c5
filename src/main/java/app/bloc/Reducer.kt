package app.bloc

import app.store.middleware.StoreEffect

/**
 * Turns an action, seen against the current state, into the effect the store runs next. A
 * reducer does not change the state itself: the store's own reducer does that, and the bloc
 * middleware hands every action to the app's reducers after it has passed down the chain.
 */
interface Reducer<State> {
    fun reduce(state: State, action: Any): StoreEffect
}
