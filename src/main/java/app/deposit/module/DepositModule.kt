package app.deposit.module

import deposit3.DepositApi
import app.country2.CountryMapper
import app.country2.DepositCache
import app.deposit.repository.DepositFeature
import org.koin.dsl.module
import p2p.DorbeFenPendingTransactionMapper

val depositModule = module {
	single<DepositApi>(definition = DepositApiProvider)
	single<CountryMapper>(definition = DepositStoreProvider)
	single<DepositCache>(definition = DepositCacheProvider)
	single { DorbeFenPendingTransactionMapper() }
	// The repository is bound only as DepositFeature; requesting DepositRepositoryImpl itself
	// won't resolve.
	single<DepositFeature>(definition = DepositServiceProvider)
}
