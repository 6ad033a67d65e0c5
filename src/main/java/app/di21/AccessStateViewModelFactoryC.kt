/*
 * Koin definition for a BaseViewStore that yields the whole access state for both its initial
 * state and its later state selection. The named selector is fetched a single time per definition
 * run, and both mappers share that instance.
 */
package app.di21

import accountrecovery.AppAccessState
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If no function is bound under "app-access-state-selector", the Koin lookup throws before
 * BaseViewStore is constructed.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactoryC: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        val accessStateSelector = ctx1.get<Function1<AppState, AppAccessState>>(
            Function1::class, named("app-access-state-selector"), null
        )
        BaseViewStore(
            store = ctx1.get<Store<AppState>>(Store::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
            initState = app.di21.AccessStateMapperC(accessStateSelector),
            stateSelector = app.di21.AccessStateMapperD(accessStateSelector),
        )
    }
