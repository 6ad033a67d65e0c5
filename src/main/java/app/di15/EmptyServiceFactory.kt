package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reducer.WalletSideEffectReducer

/**
 * WalletSideEffectReducer takes no dependencies; each call returns a new instance.
 */
val EmptyServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    WalletSideEffectReducer()
}
