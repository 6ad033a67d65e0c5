package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.store.StoreViewModel
import org.koin.core.module.Module
import diqualifier.qualifierOf
import routes.Route

/**
 * Qualifiers are route-style strings, and the lookup side must use the identical text.
 */
val walletTabModule: Module = module {
    factory<LocalStateViewModel<*>>(qualifierOf("home/wallet-tab"), WalletViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("home/wallet-tab/crypto-page"), CryptoPageViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("home/wallet-tab/crypto-page/claim-rewards"), ClaimTokensViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("home/wallet-tab/money"), MoneyWalletViewModelFactory)
    factory<LocalStateViewModel<*>>(qualifierOf("home/wallet-tab/lanbetor"), NativeTokenViewModelFactory)
    // The whole literal, including the {SELECTED_TOKEN} placeholder, is the key and must match the
    // lookup string exactly.
    factory<StoreViewModel>(
        qualifierOf("wallet-tokens/external-toke-details?token={SELECTED_TOKEN}"),
        ExternalTokenDetailsViewModelFactory
    )
    // The key comes from Route.TokenBalance.path, so it follows the route definition.
    factory<StoreViewModel>(qualifierOf(Route.TokenBalance.path), TokenBalanceViewModelFactory)
}
