package app.screens

import app.claim.mapper.AdditionalOptionsConfig
import app.di12.AppModules
import app.state2.WalletTabStateGetter
import app.state2.WalletTabStateSetter
import observable.ObservableUtils

/**
 * Combines the app store with two streams built from the wallet tab state getter and setter, both
 * mapped by one shared WalletStateMapper.
 */
val walletViewModelFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    val walletStateMapper = WalletStateMapper(
        scope.a<AdditionalOptionsConfig>(null, AdditionalOptionsConfig::class, null),
    )
    ObservableUtils.combine(
        AppModules.appStore(scope),
        p6.j_2(WalletTabStateGetter, WalletTabStateSetter).b(p6.d_2(walletStateMapper)),
        p6.j_2(WalletTabStateGetter, WalletTabStateSetter).b(p6.d_2(walletStateMapper)),
    )
}
