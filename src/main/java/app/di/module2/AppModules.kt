/*
 * Registers the support feature's reducers, ticket pollers, mappers, support service, analytics
 * and version objects as Koin singletons, each built on first request. Koin resolves dependencies
 * lazily, so the composite reducer can list reducers that are declared further down. Several
 * bindings register a concrete class under an interface type, so callers must request that
 * interface.
 */
package app.di.module2

import org.koin.android.ext.koin.androidApplication
import com.lanbetor.domain.model.appMetadata.AppMetadata
import app.config.AppVersion2
import app.config.FeedSource
import app.config.SupportCategoriesSource
import app.config.AppVersion
import app.config2.ClientInfo
import app.session.FeatureService
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import support.AccountRepository
import support.Analytics
import support.ClientRepository
import support.ConfigRepository
import app.scheduling.PeriodicTaskFactory
import app.result.ResourceCache
import app.bloc.Reducer
import app.support.SupportActionReducer
import app.support.SupportCompositeReducer
import app.support.SupportEffectReducer
import app.support.SupportReducer
import app.support.TicketsEffectHandler
import app.support.mapper.ShakeToReportMapper
import app.support.mapper.SupportItemMapper
import app.support.mapper.SupportTicketListMapper
import app.support.ticket.SupportTicketPoller
import app.support.ticket.TicketListPoller
import app.support.ticket.ZendeskSupportService
import app.support.ticket.ZendeskTicketNavigator
import app.support2.SupportState

class AppModules {
    companion object {

        @JvmField
        val appModule =
            module {
                // The four reducers are passed in this fixed list order, and each one is a
                // singleton defined in this module.
                single { SupportCompositeReducer(listOf(get<TicketsEffectHandler>(), get<SupportEffectReducer>(), get<SupportReducer>(), get<SupportActionReducer>())) }
                // The support reducers run on the support slice of the app state.
                single<Reducer<*>>(named<SupportState>()) { get<SupportCompositeReducer>() }
                // This poller is bound only as ConfigRepository, so a request for TicketListPoller
                // by its class type finds no definition.
                single<ConfigRepository> { TicketListPoller(get<PeriodicTaskFactory>().newTask(28800000L, 10000L), get(), get()) }
                // The factory is asked twice with the same arguments, and the results fill the
                // poller's first two parameters.
                single<ClientRepository> { SupportTicketPoller(get<PeriodicTaskFactory>().newTask(28800000L, 10000L), get<PeriodicTaskFactory>().newTask(28800000L, 10000L), get(), get(), get()) }
                single {
                    // The categories source and analytics are resolved before the other dependencies
                    val categoriesSource = get<SupportCategoriesSource>()
                    val analytics = get<Analytics>()
                    TicketsEffectHandler(categoriesSource, get(), analytics, get(), get())
                }
                singleOf(::ShakeToReportMapper)
                singleOf(::SupportItemMapper)
                singleOf(::SupportTicketListMapper)
                single<AccountRepository> { ZendeskSupportService(androidApplication(), get(), get()) }
                // The URL lambda looks up the metadata cache and reads it on every call, so its
                // value follows the cache instead of being fixed when this singleton is built.
                single<Analytics> {
                    ZendeskTicketNavigator(
                        get(),
                        get(),
                        get(),
                        { get<ResourceCache<AppMetadata>>(named<AppMetadata>()).get().brimeLioProxyUrl },
                        // The fixed Polygonscan address is passed
                        "https://polygonscan.com/"
                    )
                }
                single<AppVersion2> { AppVersion(get<ClientInfo>().getVersionName()) }
                // The cast succeeds because the AppVersion2 definition above builds an AppVersion,
                // so both types resolve to the same instance.
                single<AppVersion> { get<AppVersion2>() as AppVersion }

                // Koin resolves each of the nine arguments by its parameter type from this graph.
                single<FeedSource> {
                    FeatureService(
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get()
                    )
                }
                singleOf(::SupportEffectReducer)
                singleOf(::SupportReducer)
                singleOf(::SupportActionReducer)
            }
    }
}
