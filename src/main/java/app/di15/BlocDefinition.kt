/*
 * Builds one combined bloc for the Koin scope by fetching seven Reducer members, each by its
 * concrete class, and merging them with combineBlocs.
 */
package app.di15

import app.bloc.util.BlocMember as Reducer
import app.bloc.util.combineBlocs
import app.reducer.AccountService
import app.reducer.ClaimRewardsReducer
import app.reducer.StateReducer
import app.reducer.TokenActionReducer
import app.reducer.WalletReducer
import app.reducer.WalletReducer2
import app.reducer.WalletSideEffectReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The WalletReducer instance is the receiver and the other six are passed in lookup order. The
 * ParametersHolder is never read, and the Any return type leaves casting to the caller.
 */
val BlocDefinition:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<Reducer>(WalletReducer::class, null, null)
    val dependency2 = scope2a.get<Reducer>(WalletSideEffectReducer::class, null, null)
    val dependency3 = scope2a.get<Reducer>(StateReducer::class, null, null)
    val dependency4 = scope2a.get<Reducer>(ClaimRewardsReducer::class, null, null)
    val dependency5 = scope2a.get<Reducer>(WalletReducer2::class, null, null)
    val dependency6 = scope2a.get<Reducer>(AccountService::class, null, null)
    val dependency7 = scope2a.get<Reducer>(TokenActionReducer::class, null, null)
    dependency1.combineBlocs(dependency2, dependency3, dependency4, dependency5, dependency6, dependency7)
}
