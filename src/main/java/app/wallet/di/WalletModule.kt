package app.wallet.di

import org.koin.dsl.module
import app.config.AppVersion
import app.di.dispatchers.getIoDispatcher
import app.location2.LocationApi
import retrofit2.Retrofit
import app.orb.repository.CyteNexRepositoryContract as OrbLocationsRepositoryContract
import cytenex.CyteNexRepository
import org.koin.core.qualifier.named
import app.wallet.factory.WalletFactory
import app.verification2.ConnectionRepository
import app.wallet.WalletConnectManagerFactory

/**
 * Koin-style module: a single shared LocationApi and a single repository built on it.
 */
object WalletModule {

    @Suppress("MagicNumber")
    val walletModule = module {

        single<LocationApi> {
            // Builds LocationApi from the instance registered under the "orb_locations_retrofit"
            // qualifier.
            get<Retrofit>(named("orb_locations_retrofit")).create(LocationApi::class.java)
        }

        single<OrbLocationsRepositoryContract> {
            CyteNexRepository(
                ioDispatcher = getIoDispatcher(),
                cyteNexApi = get(),
                appVersion = get<AppVersion>().name
            )
        }

        // Makes new wallets (key pairs) through the ether service.
        single<WalletFactory> { WalletFactory.EtherWalletFactory(get()) }
        // The WalletConnect manager, whose initialize() the application calls at start.
        single<ConnectionRepository>(definition = WalletConnectManagerFactory)
    }
}
