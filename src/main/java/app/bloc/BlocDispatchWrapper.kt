package app.bloc

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store

/**
 * The bloc's step in the store's middleware chain, for a store of [State]: each next dispatcher is
 * wrapped by [MiddlewareFactory], so every action, once it has passed down the chain, also goes
 * through the bloc's reducers and their effects run against this store.
 */
class BlocDispatchWrapper<State>(
    store: Store<State>,
    bloc: Bloc<State>
) : (Dispatcher) -> Dispatcher {

    @Suppress("UNCHECKED_CAST")
    private val factory = MiddlewareFactory(store as Store<Any>, bloc as Bloc<Any>)

    override fun invoke(next: Dispatcher): Dispatcher = factory(next)
}
