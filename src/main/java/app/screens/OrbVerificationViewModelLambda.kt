/*
 * Koin definition for a view model over the Orb verification slot of AppState. The slot is shown
 * through OrbInstructionsViewStateMapper, which wraps an OrbInstructionsViewStateFactory resolved
 * from the scope.
 */
package app.screens

import app.state2.AppState
import appstate.OrbVerificationStateGetter
import appstate.OrbVerificationStateSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import orbmapper.OrbInstructionsViewStateFactory
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

object OrbVerificationViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mapper = OrbInstructionsViewStateMapper(
            scope.get(null, OrbInstructionsViewStateFactory::class, null)
        )
        val store: Store<AppState> = StoreResolver.resolve(scope)

        val selector = GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE).compose(
            PropertyAccessor(mapper)
        )
        // Both selectors passed after the store compose the same lens with the same mapper
        // instance. For a given AppState they therefore produce the same instructions view state.
        return ObservableUtils.createViewModel(
            store,
            selector,
            GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE).compose(
                PropertyAccessor(mapper)
            )
        )
    }
}
