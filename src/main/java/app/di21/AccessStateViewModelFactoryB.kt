package app.di21

import accountrecovery.AppAccessState
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

/**
 * The named selector is looked up once per factory call and shared by both wrappers.
 * AccessStateSelectorA instead repeats its lookup on every invoke.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactoryB: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        val accessStateSelector = ctx1.a(
            null, Function1::class, e0.o_2.h("app-access-state-selector")
        ) as Function1<AppState, AppAccessState>
        BaseViewStore(
            store = ctx1.a(null, Store::class, null) as Store,
            logger = ctx1.a(null, Logger2::class, null) as Logger2,
            selector = app.di21.AccessStateMapperA(accessStateSelector),
            mapper = app.di21.AccessStateMapperB(accessStateSelector),
        )
    }
