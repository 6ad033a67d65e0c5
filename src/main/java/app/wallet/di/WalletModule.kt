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
import analytics.settings.ApiClient
import analytics.settings.AppSettings
import app.api.service.VerificationApi
import app.auth4.CredentialTypeResolver
import app.wallet.LanbetorApiFactory
import app.zkp.InclusionProofRepository
import app.zkp.SemaphoreProofGenerator
import app.zkp.SequencerClient
import proof.InclusionProofSource
import proof.ProofGenerator
import proof.SequencerDataSource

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
        // What the WalletConnect manager proves with: the zero-knowledge proof generator, the
        // inclusion proof (orb credentials from the sequencer, phone credentials from the Lanbetor
        // API, whose Authorization value is a setting) and the credential type picker.
        single<ProofGenerator> { SemaphoreProofGenerator(get(), get()) }
        single<VerificationApi>(definition = LanbetorApiFactory)
        // The World ID app pre-check (app metadata of a wallet-connect request) over that API.
        single<app.verification2.ProofVerifier>(definition = app.wallet.RepositoryFactory)
        single<SequencerDataSource> {
            SequencerClient(get(named("sequencer_base_url")), get(named("public_client")), get())
        }
        single<InclusionProofSource> {
            InclusionProofRepository(
                sequencer = get(),
                lanbetorApi = get(),
                lanbetorApiAuthHeader = AppSettings.getInstance().string("lanbetor.lanbetor_api_authorization"),
                isProduction = get<ApiClient>().isProduction(),
                logger = get(),
            )
        }
        single<CredentialTypeResolver> { CredentialTypeResolver.CredentialTypeResolverImpl(get(), get(), get()) }
    }
}
