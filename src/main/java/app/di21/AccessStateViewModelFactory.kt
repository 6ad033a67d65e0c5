/*
 * Koin definition that builds a BaseViewStore over the app store and logger, with both state
 * functions built from the same scope.
 */
package app.di21

import app.logging2.Logger2
import app.store.BaseViewStore
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Store and logger are resolved by type with no qualifier, so each uses the unnamed binding for
 * its type.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactory: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        BaseViewStore(
            store = ctx1.get<Store<AppState>>(Store::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
            initState = AccessStateSelector(ctx1),
            stateSelector = AccessStateReader(ctx1),
        )
    }
