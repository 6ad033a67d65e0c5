package app.store

/**
 * A screen's view model over the app store, whatever state it shows: the modules register their
 * store-backed view models under this one type and tell them apart by qualifier.
 */
typealias StoreViewModel = LocalStateViewModel<*>
