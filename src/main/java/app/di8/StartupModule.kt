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
import org.koin.core.qualifier.named
import org.koin.dsl.module

val StartupModule = module {
    // Factory, unlike the singles below, builds a new store on every request; callers must ask for
    // it with the "startup" qualifier.
    factory(named("startup")) { LegacyViewStore(get()) }

    // Each get() is resolved by type when first used, so every dependency type here must be
    // declared in some loaded module.
    single { SequenceStep(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { FingerprintReducer() }
    single { ObservingReducer() }
    single { FetchConfigurationStep(get(), get()) }
    single { AuthenticationStep(get()) }

    single {
        InitializeGatekeeperStep(
            logger = get()
        )
    }
    single { DeleteTemporaryWalletStep(deleteLocalWallet = get()) }
    single {
        InitLocalWalletMigrationStep(
            getLocalWalletMigrationState = get()
        )
    }

    single { AppInitReducer(get(), get(), get(), get(), get(), get(), get()) }
    single { LogoutReducer(get(), get(), get(), get()) }
    single {
        LandingScreenReducer(get())
    }
    single { MigrationStateReducer(get()) }
    single { DeepLinkStep(get()) }
}
