/*
 * A store view whose initial state and every selected state both come from mapper.buildContent().
 * The selector ignores the store's State, so the output depends only on what the mapper returns at
 * each call.
 */
package store.bridge

import app.logging2.Logger2
import app.p2p.contacts.P2pContactPermissionTextProvider
import app.store.BaseViewStore
import app.store.Store
import permissions.PermissionTextState

class StateBinding<State>(
    mapper: P2pContactPermissionTextProvider,
    store: Store<State>,
    logger: Logger2,
) : BaseViewStore<PermissionTextState, State>(
    store = store,
    logger = logger,
    initState = { mapper.buildContent() },
    stateSelector = { mapper.buildContent() }
)
