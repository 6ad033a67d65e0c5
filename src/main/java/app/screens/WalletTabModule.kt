package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.store.MappedViewStore
import app.claim.mapper.AdditionalOptionsConfig
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.walletTabState
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.StoreViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.keys.StoreKeys
import app.navigation4.ModalPath
import app.viewmodel.localStateViewModel
import app.viewstate.mapViewState
import ui.viewstate.FavouritesConfirmationViewState

/**
 * Qualifiers are route-style strings, and the lookup side must use the identical text.
 */
val walletTabModule: Module get() = module {
    factory<LocalStateViewModel<*>>(named("home/wallet-tab"), WalletViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/crypto-page")) { CryptoPageViewModelFactory(this, it) as LocalStateViewModel<*> }
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/crypto-page/claim-rewards"), ClaimTokensViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/money"), MoneyWalletViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/lanbetor"), NativeTokenViewModelFactory)
    // The whole literal, including the {SELECTED_TOKEN} placeholder, is the key and must match the
    // lookup string exactly.
    factory<MappedViewStore<*, *, *>>(
        named("wallet-tokens/external-toke-details?token={SELECTED_TOKEN}"),
        ExternalTokenDetailsViewModelFactory
    )
    // The favourites confirmation sheet's store, under its modal path, which the sheet looks it up by.
    factory<MappedViewStore<*, *, *>>(named(ModalPath.FavouritesConfirmation.INSTANCE.path)) {
        mapViewState(
            localStateViewModel(resolveAccessState(), AppState.walletTabState, AppState.walletTabState),
            FavouritesConfirmationViewState.EMPTY,
            TokenDetailsMapper2(get()),
        )
    }
    // Keyed by the wallet tab's store key, which the copy-address screen looks the store up by.
    factory<StoreViewModel>(named<StoreKeys.Wallet.Main>(), TokenBalanceViewModelFactory)
}

/*
 * The wallet tab's view models, under the names the module registers them by; each follows the
 * wallet tab slice of the app state through the mapper of its page.
 */

/** "home/wallet-tab": the wallet tab itself. */
private val WalletViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> walletViewModelFactory(this, params) }

/** "home/wallet-tab/crypto-page/claim-rewards": the claim rewards page. */
private val ClaimTokensViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> startMoneyWalletViewModel(this, params) }

/** "home/wallet-tab/money": the money page. */
private val MoneyWalletViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        val mapper = MoneyWalletViewStateFunction(get<AdditionalOptionsConfig>())
        ObservableUtils.select(AppState.walletTabState.compose(Getter(mapper)), resolveAccessState())
    }

/** "home/wallet-tab/lanbetor": the native token's page. */
private val NativeTokenViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> PrimarySettingsViewModelFactory(this, params) as LocalStateViewModel<*> }

/** "wallet-tokens/external-toke-details": a token's details page, mapped per selected token. */
private val ExternalTokenDetailsViewModelFactory: Scope.(ParametersHolder) -> MappedViewStore<*, *, *>
    get() = { params -> ViewModelInitializer2(this, params) as MappedViewStore<*, *, *> }

/** The wallet tab's store view model: the app store to dispatch to (the copy-address screen's). */
private val TokenBalanceViewModelFactory: Scope.(ParametersHolder) -> StoreViewModel
    get() = { params -> accountViewModel(this, params) }
