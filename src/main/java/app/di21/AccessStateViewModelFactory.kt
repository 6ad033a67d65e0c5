package app.di21

import app.logging2.Logger2
import app.store.BaseViewStore
import app.store.Store

/**
 * The selector and mapper receive ctx1 itself, not values looked up here.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        BaseViewStore(
            store = ctx1.a(null, Store::class, null) as Store,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
            selector = AccessStateSelector(ctx1),
            mapper = AccessStateReader(ctx1),
        )
    }
