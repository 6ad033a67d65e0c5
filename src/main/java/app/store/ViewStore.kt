package app.store

/** A screen's view store: the store's state mapped to the screen's, and a dispatcher. */
typealias ViewStore<S> = LocalStateViewModel<S>
