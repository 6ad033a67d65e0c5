/*
 * Wires the deposit feature into Koin: each single is built once on first request, and its get()
 * calls resolve dependencies by type from the container, including the API, cache and mappers
 * declared here.
 */
package app.deposit.module

import deposit3.DepositApi
import app.country2.CountryMapper
import app.country2.DepositCache
import app.deposit.repository.DepositFeature
import app.di.runOrAwait
import app.wallet2.ConvertCryptoUseCase
import app.wallet2.ConvertFiatUseCase
import app.wallet2.WithdrawInfoUseCase
import app.wallet2.WithdrawQuoteUseCase
import app.wallet2.WithdrawUseCase
import org.koin.dsl.module
import p2p.DorbeFenPendingTransactionMapper

val depositModule = module {
	single<DepositApi>(definition = DepositApiProvider)
	single<CountryMapper>(definition = DepositStoreProvider)
	single<DepositCache>(definition = DepositCacheProvider)
	// Without an explicit type, this single is bound to the mapper's own class.
	single { DorbeFenPendingTransactionMapper() }
	// The provider returns DepositRepositoryImpl but is exposed only under the DepositFeature
	// type, so lookups by the concrete class do not match this definition.
	single<DepositFeature>(definition = DepositServiceProvider)
	// The deposit and withdraw use cases over the withdraw repository (repository.ViewModelDependency).
	single<WithdrawInfoUseCase> { WithdrawInfoUseCase.Impl(get()) }
	single<ConvertFiatUseCase> { ConvertFiatUseCase.Impl(get()) }
	single<ConvertCryptoUseCase> { ConvertCryptoUseCase.Impl(get(), runOrAwait()) }
	single<WithdrawUseCase> { WithdrawUseCase.Impl(get()) }
	single<WithdrawQuoteUseCase> { WithdrawQuoteUseCase.Impl(get()) }
}
