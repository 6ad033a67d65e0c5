/*
 * Registers Koin definitions for the airdrops screens, each found by a named qualifier: a factory
 * builds a new view store on every lookup, while the JavascriptBridge.Factory is a single shared
 * instance.
 */
package app.screens

import app.store.MappedViewStore
import app.store.LocalStateViewModel
import org.koin.core.qualifier.named
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state.airdropsState
import app.state2.AppState
import org.koin.dsl.module
import bridge.JavascriptBridge

object AirdropsModules {
    val airdropsModule = module {
        // Each lookup selects AppState.airdropsState together with the access state resolved in
        // this scope.
        factory<LocalStateViewModel<*>>(named("airdrops_view_store")) { ObservableUtils.select(AppState.airdropsState, resolveAccessState()) }
        // Route patterns act as qualifier names, so a lookup must pass the same text, placeholder
        // included; `it` holds the parameters given at lookup.
        factory<MappedViewStore<*, *, *>>(named("home/airdrops/details?airdropId={AIRDROP_ID}")) { AirdropDetailsViewModelFactory(this, it) }
        factory<MappedViewStore<*, *, *>>(named("home/airdrops/reward-pending?airdropId={AIRDROP_ID}")) { AirdropRewardViewModelLambda(this, it) as MappedViewStore<*, *, *> }
        factory<LocalStateViewModel<*>>(named("airdrops-usdc-reward")) { SettingsViewModelInitializer2(this, it) }
        // The lesson page's bridge (app/airdrop2 WebViewScreen): each posted nullifier goes to the screen's onSubmit.
        single<JavascriptBridge.Factory> { JavascriptBridge.Factory { onSubmit -> JavascriptBridge.LessonBridge(onSubmit) } }
    }
}
