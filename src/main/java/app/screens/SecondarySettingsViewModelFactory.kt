/*
 * Builds the verification view model. A VerificationViewStateMapper over the scope's
 * VerificationWorldIdViewModel is applied after a lens whose getter reads verificationWorldIdState
 * and whose setter is AppStateSetters.appStateSetter. ObservableUtils.observe takes that single
 * optic first and the store second.
 */
package app.screens

import app.di12.AppModules
import app.drawer.state.VerificationWorldIdViewModel
import app.state2.AppState
import app.state2.AppStateSetters
import app.state2.OfframpSelector
import app.store.Store
import reactive.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object SecondarySettingsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): Any? {
        val mapper = VerificationViewStateMapper(viewModel.get(null, VerificationWorldIdViewModel::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        // Getter half of the lens, reading the verification slice straight from the whole
        // AppState.
        val offrampSelector = { state: AppState -> state.verificationWorldIdState }
        val appStateSetters = AppStateSetters.appStateSetter
        return ObservableUtils.observe(GetSetPair(offrampSelector, appStateSetters).compose(PropertyAccessor(mapper)), store)
    }
}
