package app.screens

import arrow.optics.Getter
import arrow.optics.PLens
import app.claim.mapper.TokenPriceCalculator
import app.di12.AppModules
import app.state2.WalletTabStateGetter
import app.state2.WalletTabStateSetter
import observable.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Combines the app store with two streams built from the wallet tab state getter and setter, both
 * mapped by one shared WalletTabStateMapper.
 */
val walletViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val walletStateMapper = WalletTabStateMapper(
        scope.get<TokenPriceCalculator>(TokenPriceCalculator::class, null, null),
    )
    ObservableUtils.combine(
        AppModules.appStore(scope),
        PLens(WalletTabStateGetter, WalletTabStateSetter).compose(Getter(walletStateMapper)),
        PLens(WalletTabStateGetter, WalletTabStateSetter).compose(Getter(walletStateMapper)),
    )
}
