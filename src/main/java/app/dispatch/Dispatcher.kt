package app.dispatch

/** Sends an action into the app's store, from places that hold no store of their own. */
interface Dispatcher {
    operator fun invoke(action: Any)
}
