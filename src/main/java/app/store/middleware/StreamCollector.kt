package app.store.middleware

import kotlinx.coroutines.flow.Flow
import ph0.g_2

/**
 * Collects results from a stream and dispatches each one
 */
public suspend fun collectStream(
    results: Flow<StoreEffect>,
    runner: EffectDispatcher,
    store: g_2<*>,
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
