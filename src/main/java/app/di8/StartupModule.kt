package app.di8

import app.landing.AppInitReducer
import app.landing.AuthenticationStep
import app.landing.DeepLinkStep
import app.landing.DeleteTemporaryWalletStep
import app.landing.FetchConfigurationStep
import app.landing.FingerprintReducer
import app.landing.InitLocalWalletMigrationStep
import app.landing.InitializeGatekeeperStep
import app.landing.LandingScreenReducer
import app.landing.LogoutReducer
import app.landing.MigrationStateReducer
import app.landing.ObservingReducer
import app.landing.SequenceStep
import app.store.LegacyViewStore
import app.wallet4.CreateWalletUseCase
import app.auth4.SaltedHashSource
import app.di.definitions.SaltedHashSourceFactory
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val StartupModule = module {
    // Factory, unlike the singles below, builds a new store on every request; callers must ask for
    // it with the "startup" qualifier.
    factory(named("startup")) { LegacyViewStore<app.state2.AppState>(get(), get()) }

    // Each get() is resolved by type when first used, so every dependency type here must be
    // declared in some loaded module.
    // The start's steps run in the app store: its Bloc runs every Reducer the graph binds.
    single(definition = ServiceListDefinition) bind app.bloc.Reducer::class
    single(definition = ServiceDefinitionH)
    single(definition = ServiceDefinitionI)
    single(definition = ServiceDefinitionJ)
    single(definition = ServiceDefinitionK)

    single {
        ServiceDefinitionL(this, it
        )
    }
    single(definition = ServiceDefinitionM)
    single {
        ServiceDefinitionN(this, it
        )
    }

    single(definition = ServiceDefinitionA)
    single(definition = ServiceDefinitionB)
    single {
        ServiceDefinitionC(this, it)
    }
    single(definition = ServiceDefinitionD)
    single(definition = ServiceDefinitionE)
    // The wallet-store call DeleteTemporaryWalletStep (ServiceDefinitionM) runs.
    single<CreateWalletUseCase> { CreateWalletUseCase.CreateWalletImpl(get()) }
    // The background AppInitReducer (ServiceDefinitionA) picks for the signed-in wallet.
    single<SaltedHashSource>(definition = SaltedHashSourceFactory)
}
