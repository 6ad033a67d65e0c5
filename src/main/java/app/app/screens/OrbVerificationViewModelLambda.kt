package app.screens

import app.state2.AppState
import appstate.OrbVerificationStateGetter
import appstate.OrbVerificationStateSetter
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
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

        val selector = Properties.Mapper.map(
            GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE),
            PropertyAccessor(mapper)
        )
        // Takes the store followed by two lenses that are built identically.
        return ObservableUtils.createViewModel(
            store,
            selector,
            Properties.Mapper.map(
                GetSetPair(OrbVerificationStateGetter.INSTANCE, OrbVerificationStateSetter.INSTANCE),
                PropertyAccessor(mapper)
            )
        )
    }
}
