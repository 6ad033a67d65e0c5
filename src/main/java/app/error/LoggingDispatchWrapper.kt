package app.error

import app.store.Store
import app.store.StoreAdapter
import org.reduxkotlin.Dispatcher

/**
 * The logging step in the store's middleware chain: each next dispatcher is wrapped in an
 * [ActionLoggingInterceptor] that reads the redux [store]'s state before and after the action.
 */
class LoggingDispatchWrapper<State : Any>(
    middleware: LoggingMiddleware<State>,
    store: org.reduxkotlin.Store<State>
) : (Dispatcher) -> Dispatcher {

    @Suppress("UNCHECKED_CAST")
    private val factory = ActionLoggingInterceptorFactory(
        middleware as LoggingMiddleware<Any>,
        StoreAdapter(store) as Store<Any>
    )

    override fun invoke(next: Dispatcher): Dispatcher = factory(next)
}
