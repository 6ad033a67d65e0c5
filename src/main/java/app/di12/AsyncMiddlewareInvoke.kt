package app.di12

import app.store.middleware.AsyncMiddleware
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

/**
 * An [AsyncMiddleware] as a step of the app store's middleware chain: the step its toMiddleware
 * builds for [store]. The bindings in this package call it as `middleware.invoke(store)`.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun AsyncMiddleware<*>.invoke(store: Store<*>): (Dispatcher) -> Dispatcher =
    toMiddleware(store as Store<Any>)
