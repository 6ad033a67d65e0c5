package app.di21

import app.logging2.Logger2
import app.store.BaseViewStore
import app.store.Store

/**
 * Both the selector and the mapper return restoreCloudBackupState for a given AppState.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactoryA: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        BaseViewStore(
            store = ctx1.a(null, Store::class, null) as Store,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
            selector = AccessStateSelectorA(ctx1),
            mapper = AccessStateSelectorB(ctx1),
        )
    }
