/*
 * Adapts a generic Store into a view store whose view state is LorleLiaState. It does this by
 * casting the given MigrationStateSelector to a function from State. That one cast feeds both
 * initState and stateSelector. The store and globalScope stay public so that dispatchAction can
 * reach them.
 */
package migration.state

import app.di25.MigrationStateSelector
import app.logging.Logger
import app.store.BaseViewStore
import app.store.Store
import kotlinx.coroutines.CoroutineScope

/**
 * Migration flow specific state store.
 */
class MigrationStore<State>(
    val store: Store<State>,
    logger: Logger,
    stateSelector: MigrationStateSelector,
    val globalScope: CoroutineScope
) : BaseViewStore<LorleLiaState, State>(
    store = store,
    logger = logger,
    initState = { (stateSelector as (State) -> LorleLiaState)(it) },
    stateSelector = { (stateSelector as (State) -> LorleLiaState)(it) }
) {
    // Exposes the same cast function the constructor passes to the base class. Callers can use it
    // to read LorleLiaState from a full State.
    @Suppress("UNCHECKED_CAST")
    val stateSelector = stateSelector as (State) -> LorleLiaState
}
