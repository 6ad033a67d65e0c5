package app.di15

import app.contacts.ConnectedStatusQuery
import org.koin.core.parameter.ParametersHolder
import app.di.dispatchers.getBackgroundDispatcher
import org.koin.core.scope.Scope
import app.drops.DeviceRepository
import app.reducer.WalletReducer
import app.signup.IsUserVerified
import app.wallet4.BigDecimalBalanceSource
import app.wallet4.PendingTransactionsSource
import app.wallet4.UserWalletSource
import app.soltarex.TokenListUseCase

val CoordinatorFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<UserWalletSource>(UserWalletSource::class, null, null)
    val dependency2 = scope2a.get<TokenListUseCase>(TokenListUseCase::class, null, null)
    val dependency3 = scope2a.getBackgroundDispatcher()
    val dependency4 = scope2a.get<BigDecimalBalanceSource>(BigDecimalBalanceSource::class, null, null)
    val dependency5 = scope2a.get<IsUserVerified>(IsUserVerified::class, null, null)
    val dependency6 = scope2a.get<ConnectedStatusQuery>(ConnectedStatusQuery::class, null, null)
    val dependency7 = scope2a.get<PendingTransactionsSource>(PendingTransactionsSource::class, null, null)
    val dependency8 = scope2a.get<DeviceRepository>(DeviceRepository::class, null, null)
    WalletReducer(dependency1, dependency2, dependency3, dependency4, dependency7, dependency5, dependency6, dependency8)
}
