package app.di12

/** Dispatched to drop the whole app state: the root reducer answers it with AppState.DEFAULT. */
object ResetAction
