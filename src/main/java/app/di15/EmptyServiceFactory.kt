/*
 * Returns a new WalletSideEffectReducer with no dependencies, the second member BlocDefinition
 * combines.
 */
package app.di15

import app.reducer.WalletSideEffectReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val EmptyServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    WalletSideEffectReducer()
}
