/*
 * Binds the drops repository and the drops use cases and sources into Koin, all as singles, so
 * each is built on first lookup and then shared. Apart from the repository, every entry reuses a
 * definition object from this package, and the dependencies those objects resolve come from the
 * same container.
 */
package app.di.modules2

import app.di.dispatchers.getIoDispatcher
import app.drops.ClaimGrantUseCase
import app.drops.ClaimPointUseCase
import app.drops.ClaimWelcomeGrantUseCase
import app.drops.DropsDateSource
import app.drops.DropsTokenSource
import app.drops.FilteredDropsSource
import app.drops.GetGrantSignatureUseCase
import app.drops.GetGrantSignaturesUseCase
import app.drops.ReserveGrantSource
import app.drops.ReservePointSource
import app.drops.SignatureSource
import app.drops.UserScoreSource
import app.drops.data.DropsRepository
import app.drops.data.DropsRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The drops job: its repository and the use cases of app/drops, each built by its definition in
 * this package. DeviceRepository (ProviderDefinition) is bound in app.di15.DependencyModules.
 */
val dropsModule: Module = module {
    // The IO dispatcher comes from getIoDispatcher and the other three arguments are resolved by
    // type; any definition that asks for DropsRepository gets this one shared instance.
    single<DropsRepository> { DropsRepositoryImpl(getIoDispatcher(), get(), get(), get()) }
    single<ClaimGrantUseCase>(definition = ValidatorDefinition)
    single<ClaimPointUseCase>(definition = ClientDefinition)
    single<ClaimWelcomeGrantUseCase>(definition = StorageDefinition)
    single<ReserveGrantSource>(definition = ProcessorDefinition)
    single<ReservePointSource>(definition = ControllerDefinition)
    single<FilteredDropsSource>(definition = GatewayDefinition)
    single<DropsTokenSource>(definition = TokenDefinition)
    single<DropsDateSource>(definition = ReporterDefinition)
    single<UserScoreSource>(definition = MapperDefinition)
    single<GetGrantSignatureUseCase>(definition = RequestHandlerDefinition)
    single<GetGrantSignaturesUseCase>(definition = AuthServiceDefinition)
    // Every entry in this module is a single, so a dependency that is swapped in Koin after one of
    // these is built is not picked up by it.
    single<SignatureSource>(definition = SessionDefinition)
}
