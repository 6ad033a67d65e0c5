package app.di12

/** Dispatched to drop the whole app state: AppReducer answers it with AppState.DEFAULT. */
object ResetAction
