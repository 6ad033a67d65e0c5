package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.store.StoreViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import routes.Route

/**
 * Qualifiers are route-style strings, and the lookup side must use the identical text.
 */
val walletTabModule: Module = module {
    factory<LocalStateViewModel<*>>(named("home/wallet-tab"), WalletViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/crypto-page"), CryptoPageViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/crypto-page/claim-rewards"), ClaimTokensViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/money"), MoneyWalletViewModelFactory)
    factory<LocalStateViewModel<*>>(named("home/wallet-tab/lanbetor"), NativeTokenViewModelFactory)
    // The whole literal, including the {SELECTED_TOKEN} placeholder, is the key and must match the
    // lookup string exactly.
    factory<StoreViewModel>(
        named("wallet-tokens/external-toke-details?token={SELECTED_TOKEN}"),
        ExternalTokenDetailsViewModelFactory
    )
    // The key comes from Route.TokenBalance.path, so it follows the route definition.
    factory<StoreViewModel>(named(Route.TokenBalance.path), TokenBalanceViewModelFactory)
}
