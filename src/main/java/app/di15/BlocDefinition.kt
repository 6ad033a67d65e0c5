package app.di15

import app.bloc.Reducer
import app.bloc.util.combineBlocs
import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.reducer.AccountService
import app.reducer.ClaimRewardsReducer
import app.reducer.StateReducer
import app.reducer.TokenActionReducer
import app.reducer.WalletReducer
import app.reducer.WalletReducer2
import app.reducer.WalletSideEffectReducer

/**
 * Each reducer is looked up by its concrete class but used only as Reducer.
 */
val BlocDefinition:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, WalletReducer::class, null) as Reducer
    val dependency2 = scope2a.get(null, WalletSideEffectReducer::class, null) as Reducer
    val dependency3 = scope2a.get(null, StateReducer::class, null) as Reducer
    val dependency4 = scope2a.get(null, ClaimRewardsReducer::class, null) as Reducer
    val dependency5 = scope2a.get(null, WalletReducer2::class, null) as Reducer
    val dependency6 = scope2a.get(null, AccountService::class, null) as Reducer
    val dependency7 = scope2a.get(null, TokenActionReducer::class, null) as Reducer
    dependency1.combineBlocs(dependency2, dependency3, dependency4, dependency5, dependency6, dependency7)
}
