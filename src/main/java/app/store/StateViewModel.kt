package app.store

/** A screen's view model over the store, by the state it shows (the same as [LocalStateViewModel]). */
typealias StateViewModel<State> = LocalStateViewModel<State>
