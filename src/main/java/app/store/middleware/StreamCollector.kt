package app.store.middleware

import kotlinx.coroutines.flow.Flow
import org.reduxkotlin.Store

/**
 * Collects results from a stream and dispatches each one
 */
public suspend fun collectStream(
    results: Flow<StoreEffect>,
    runner: EffectDispatcher,
    store: Store<*>,
    next: (Any) -> Any
) {
    results.collect {
        // Calls dispatch once for each item collect delivers, in delivery order.
        runner.dispatch(
            it,
            store,
            next
        )
    }
}
