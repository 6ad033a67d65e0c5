package app.screens

import app.claim.mapper.AdditionalOptionsConfig
import app.state2.WalletTabStateGetter
import app.state2.WalletTabStateSetter
import observable.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di12.AppModules.resolveAccessState

/**
 * Combines the app store with two streams built from the wallet tab state getter and setter, both
 * mapped by one shared WalletStateMapper.
 */
val walletViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val walletStateMapper = WalletStateMapper(
        scope.get<AdditionalOptionsConfig>(AdditionalOptionsConfig::class, null, null),
    )
    ObservableUtils.combine(
        scope.resolveAccessState(),
        p6.j_2(WalletTabStateGetter, WalletTabStateSetter).b(p6.d_2(walletStateMapper)),
        p6.j_2(WalletTabStateGetter, WalletTabStateSetter).b(p6.d_2(walletStateMapper)),
    )
}
