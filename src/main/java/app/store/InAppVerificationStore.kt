package app.store

import verification.VerificationWorldIdViewModel

/**
 * The store of the in-app World ID verification sheet: the World ID verification view model, whose
 * events (Back, Cancel) go to the verification reducers.
 */
typealias InAppVerificationStore = VerificationWorldIdViewModel<*>

/** Sends [event] to the store, as [BaseViewStore.dispatch] does. */
fun BaseViewStore<*, *>.send(event: Any) = dispatch(event)
