/*
 * A view store whose local state is the whole global state, left unmapped.
 */
package app.store

import app.logging2.Logger2

@Deprecated("Use [DefaultViewStore] instead")
class LegacyViewStore<State>(
    store: Store<State>,
    logger: Logger2,
) : BaseViewStore<State, State>(store, logger, { it }, { it })
