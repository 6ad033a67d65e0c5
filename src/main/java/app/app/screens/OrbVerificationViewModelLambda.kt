package app.screens

import app.state2.AppState
import appstate.OrbVerificationStateGetter
import appstate.OrbVerificationStateSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import orbmapper.OrbInstructionsViewStateFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.Store
import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState

/**
 * Builds the Orb verification view model from OrbVerificationState.
 */
object OrbVerificationViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // One mapper instance serves both lenses, so they produce the same instructions view
        // state.
        val mapper = OrbInstructionsViewStateMapper(
            scope.get(OrbInstructionsViewStateFactory::class, null, null)
        )
        val store: Store<AppState> = scope.resolveAccessState()

        val selector = GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE).compose(
            PropertyAccessor(mapper)
        )
        // Takes the store followed by two lenses that are built identically.
        return ObservableUtils.createViewModel(
            store,
            selector,
            GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE).compose(
                PropertyAccessor(mapper)
            )
        )
    }
}
