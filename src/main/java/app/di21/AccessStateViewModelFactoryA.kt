/*
 * Koin definition that builds a BaseViewStore whose initial and ongoing state both come from
 * restoreCloudBackupState.
 */
package app.di21

import app.logging2.Logger2
import app.store.BaseViewStore
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both state functions keep the scope and resolve the named selector on each invocation, so they
 * always read the same field.
 */
@Suppress("UNCHECKED_CAST")
val accessStateViewModelFactoryA: Function2<Scope, ParametersHolder, Any>
    get() = { ctx1, ctx2 ->
        BaseViewStore(
            store = ctx1.get<Store<AppState>>(Store::class, null, null),
            logger = ctx1.get<Logger2>(Logger2::class, null, null),
            initState = AccessStateSelectorA(ctx1),
            stateSelector = AccessStateSelectorB(ctx1),
        )
    }
