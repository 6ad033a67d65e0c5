package app.screens

import app.navigation4.ModalPath
import app.di.dispatchers.getIoDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.store.LocalStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import di.definitions.VerificationWorldIdViewModelDefinition
import verification.VerificationWorldIdViewModel
import app.explore.ExploreStateMapper
import app.worldtab.WorldIdTabStateMapper
import di.definitions.ExploreStateMapperDefinition
import di.definitions.WorldIdTabStateMapperDefinition
import worldidcard.WorldIdCardMapper
import app.bloc.Reducer
import app.torledor.di.TorleDorUseCase
import app.worldtab.WorldIdTabState
import di.definitions.TorleDorUseCaseDefinition
import wallet.balance.BalanceSource
import app.gateway.Gateway
import metrics.state.LanbetorMetricsState
import di.definitions.WorldIdInfoReducerDefinition
import di.definitions.ErrorStateMapperDefinition
import di.definitions.VerifiedStateMapperDefinition
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.bloc.combineBlocs
import app.verification7.ActionReducer
import app.verification7.VerificationReducer
import verification.VerificationWorldIdState

/**
 * Koin module with the World ID view models.
 */
object WorldIdModuleHolder {
    /**
     * Qualifiers are the lookup keys; the settings key is ModalPath.SecondarySettings.path, so
     * changing that path changes the key.
     */
    val worldIdModule = module {
        viewModel<LocalStateViewModel<*>>(named("world-id-card-view-store-key"), SignInViewModelFactory)
        viewModel<LocalStateViewModel<*>>(named("world-id-sign-in"), WorldIdSignInViewModelFactory)
        viewModel<LocalStateViewModel<*>>(named(ModalPath.SecondarySettings.INSTANCE.path)) { SecondarySettingsViewModelFactory(this, it) as LocalStateViewModel<*> }
        // The World ID verification sheet's own view model, which that sheet's mapper reads.
        viewModel<VerificationWorldIdViewModel<*>> { VerificationWorldIdViewModelDefinition(this, it) as VerificationWorldIdViewModel<*> }
        // The World ID home tab (app/airdrop/ui WorldIdHome) and the mapper of its state.
        viewModel<WorldIdTabStateMapper>(named("home/world-id")) { WorldIdTabStateMapperDefinition(this, it) as WorldIdTabStateMapper }
        single<ExploreStateMapper> { ExploreStateMapperDefinition(this, it) as ExploreStateMapper }
        // The tab's effects (its data on resume, the unavailable banner's support ticket), run on
        // its slice; the Orbs-in-country lookup they use reads the orb locations repository.
        single<BalanceSource> { BalanceSource.RepositoryBalanceSource(get()) }
        single { TorleDorUseCaseDefinition(this, it) as TorleDorUseCase }
        single<Reducer<*>>(named<WorldIdTabState>()) { get<TorleDorUseCase>() }
        // The tab's and the metrics screen's metrics loads (MetricsState), run on the metrics slice.
        single<Gateway> { Gateway.RepositoryGateway(get()) }
        single<Reducer<*>>(named<LanbetorMetricsState>()) { WorldIdInfoReducerDefinition(this, it) as Reducer<*> }
        // The in-app verification (VerificationState actions, the sheet's events), run on its slice:
        // ActionReducer opens the sheet, VerificationReducer runs its proof step, NativeWorldIdReducer
        // a sign-in link's (app/auth4: the link's precheck, the proof, the app's /authenticate).
        // The bloc's definition (di/definitions/VerificationBlocDefinition), with its WalletConnect reducers, is not bound.
        single<app.auth4.VerificationUseCase> { app.auth4.VerificationUseCase.VerificationUseCaseImpl(get(), get(), get(), get(), get(), get()) }
        single<app.auth4.AuthorizationHandler> { app.auth4.AuthorizationHandler.IdentityAuthorizer(app.walletconnect.AuthRepository(app.wallet.IdentityApiFactory(this, it), get(), getIoDispatcher())) }
        single { di.definitions.CredentialStateMapperDefinition(this, it) as app.drawer.state.CredentialStateMapper }
        single { ErrorStateMapperDefinition(this, it) as ErrorStateMapper }
        single { VerifiedStateMapperDefinition(this, it) as VerifiedStateMapper }
        single<Reducer<*>>(named<VerificationWorldIdState>()) { combineBlocs(ActionReducer(), app.verification7.NativeWorldIdReducer(get(), get(), get(), get(), get(), get(), get(), get<analytics.settings.ApiClient>().getSettings(), get(), get()), VerificationReducer(get(), get(), get(), get(), get())) }
        // What the World ID card's view model ("world-id-card-view-store-key") maps with.
        single { WorldIdCardMapper(get(), get()) }
    }
}

/** "world-id-card-view-store-key": the World ID card. */
private val SignInViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> startWorldIdCardViewModel(this, params) }

/** "world-id-sign-in": the World ID sign-in screen. */
private val WorldIdSignInViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> detailViewModelFactory(this, params) }
