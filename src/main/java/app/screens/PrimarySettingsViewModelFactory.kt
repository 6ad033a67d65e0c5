/*
 * Builds the wallet tab's view model. A WalletViewStateMapper over the scope's TokenCalneVik
 * becomes a getter, which is composed onto the lens made from WalletTabStateGetter and
 * WalletTabStateSetter. ObservableUtils.observeBoth then receives the Store<AppState> and two such
 * compositions.
 */
package app.screens

import app.claim.mapper.TokenCalneVik
import app.di12.AppModules
import app.state2.AppState
import app.state2.WalletTabStateGetter
import app.state2.WalletTabStateSetter
import app.store.Store
import reactive.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object PrimarySettingsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): Any? {
        // TokenCalneVik is resolved from this scope with no qualifier or parameters.
        val mapper = WalletViewStateMapper(viewModel.get(null, TokenCalneVik::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        val reduce = WalletTabStateGetter
        val walletWriters = WalletTabStateSetter
        val first = GetSetPair(reduce, walletWriters).compose(PropertyAccessor(mapper))
        // The composition is rebuilt rather than reused, so two equal but distinct optics reach
        // observeBoth after the store.
        return ObservableUtils.observeBoth(store, first, GetSetPair(reduce, walletWriters).compose(PropertyAccessor(mapper)))
    }
}
