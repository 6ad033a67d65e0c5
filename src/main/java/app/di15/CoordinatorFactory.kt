/*
 * Builds the WalletReducer, the type BlocDefinition fetches first, from seven scope lookups plus a
 * dispatcher obtained through getBackgroundDispatcher.
 */
package app.di15

import app.contacts.ConnectedStatusQuery
import app.di.dispatchers.getBackgroundDispatcher
import app.drops.DeviceRepository
import app.reducer.WalletReducer
import app.signup.IsUserVerified
import app.wallet4.BigDecimalBalanceSource
import app.wallet4.PendingTransactionsSource
import app.wallet4.UserWalletSource
import app.soltarex.TokenListUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * The constructor order differs from the lookup order. PendingTransactionsSource (dependency7)
 * goes fifth, ahead of IsUserVerified and ConnectedStatusQuery, so edits must follow
 * WalletReducer's parameter list, not the local numbering.
 */
val CoordinatorFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, UserWalletSource::class, null) as UserWalletSource
    val dependency2 = scope2a.get(null, TokenListUseCase::class, null) as TokenListUseCase
    val dependency3 = scope2a.getBackgroundDispatcher()
    val dependency4 = scope2a.get(null, BigDecimalBalanceSource::class, null) as BigDecimalBalanceSource
    val dependency5 = scope2a.get(null, IsUserVerified::class, null) as IsUserVerified
    val dependency6 = scope2a.get(null, ConnectedStatusQuery::class, null) as ConnectedStatusQuery
    val dependency7 = scope2a.get(null, PendingTransactionsSource::class, null) as PendingTransactionsSource
    val dependency8 = scope2a.get(null, DeviceRepository::class, null) as DeviceRepository
    WalletReducer(dependency1, dependency2, dependency3, dependency4, dependency7, dependency5, dependency6, dependency8)
}
