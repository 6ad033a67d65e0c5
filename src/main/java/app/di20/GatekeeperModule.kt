/*
 * Koin module wiring the gatekeeper screen: a named view model over the app Store, a singleton
 * GatekeeperReducer also bound as app.bloc.Reducer, version and Play Services providers, and a
 * factory for an app update manager. ApiClient.isProduction() steers two choices: whether the
 * reducer skips its legal check and which update manager is built.
 */
package app.di20

import analytics.settings.ApiClient
import app.domain.version.AppVersionProvider
import app.domain.version.Toggleable
import app.legal.usecase.LegalRejectSource
import app.logging2.Logger2
import app.store.BaseViewStore
import app.state2.AppState
import app.store.Store
import app.update.AppStatusQuery
import com.google.android.play.core.appupdate.AppUpdateManager as AuthTokenStore
import appinfo.DefaultAppVersionProvider
import appinfo.PlayServicesChecker
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager as DefaultGatekeeperChecker
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as CoroutineUtils
import gatekeeper.GatekeeperReducer
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val gatekeeperModule = module {
    // Both selector arguments resolve the one function registered under gatekeeper-state-selector;
    // Koin fails at creation if no such definition exists.
    viewModel(named("gateKeeper")) {
        BaseViewStore(
            get<Store<AppState>>(),
            get<Logger2>(),
            get<(AppState) -> Any?>(named("gatekeeper-state-selector")),
            get<(AppState) -> Any?>(named("gatekeeper-state-selector"))
        )
    }

    single {
        // skipLegalCheck is the inverse of isProduction, so production runs the legal check and
        // every other build skips it.
        GatekeeperReducer(
            queryGatekeeperData = get<AppStatusQuery>(),
            acceptSignupContracts = get<LegalRejectSource>(),
            skipLegalCheck = !get<ApiClient>().isProduction(),
            logger = get<Logger2>(),
            isProduction = get<ApiClient>().isProduction()
        )
    } bind app.bloc.Reducer::class

    single<AppVersionProvider> {
        DefaultAppVersionProvider(get<ApiClient>())
    }

    single<Toggleable> {
        PlayServicesChecker(androidApplication())
    }

    // A factory builds a fresh manager on each injection; AuthTokenStore and
    // DefaultGatekeeperChecker are import aliases for Play Core's AppUpdateManager and
    // FakeAppUpdateManager.
    factory<AuthTokenStore> {
        val apiClient = get<ApiClient>()
        val isEnabled = get<Toggleable>().isEnabled()
        // created once up front; this instance is not used
        CoroutineUtils.create(androidApplication())
        // Availability is tested first, so without Play Services the fake is returned even in
        // production; only enabled plus production yields the real manager.
        when {
            !isEnabled -> DefaultGatekeeperChecker(androidApplication())
            apiClient.isProduction() -> CoroutineUtils.create(androidApplication())
            else -> DefaultGatekeeperChecker(androidApplication())
        }
    }
}
