/*
 * Koin factory that resolves OfframpService and wraps it with OfframpServiceViewModel. It binds
 * the app store through a lens on the off-ramp slice, composed with OfframpBinding's mapping, and
 * returns a single bound value.
 */
package app.screens

import app.di12.AppModules
import app.state2.SupportAndP2pUpdaters
import app.state2.SupportGetters
import org.koin.core.scope.Scope
import arrow.optics.PLens as GetSetPair
import observe.ObservableUtils
import offramp.preview.OfframpService
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object WithdrawViewModelFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val viewModel = OfframpServiceViewModel(scope.get(null, OfframpService::class, null))
        val store = AppModules.appStore(scope)
        return ObservableUtils.bind(
            GetSetPair(SupportGetters.offramp, SupportAndP2pUpdaters.offramp).compose(
                OfframpBinding.Mapping(viewModel)
            ),
            store
        )
    }
}
