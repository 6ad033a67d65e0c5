package app.screens

import app.state2.AppState
import appstate.OrbVerificationStateGetter
import appstate.OrbVerificationStateSetter
import appstore.StoreResolver
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
import orbmapper.OrbInstructionsViewStateFactory
import params.InstanceContext
import scoping.Scope2
import app.store.Store
import viewmodel.ObservableUtils

/**
 * Builds the Orb verification view model from OrbVerificationState.
 */
object OrbVerificationViewModelLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // One mapper instance serves both lenses, so they produce the same instructions view
        // state.
        val mapper = OrbInstructionsViewStateMapper(
            scope.get(null, OrbInstructionsViewStateFactory::class, null)
        )
        val store: Store<AppState> = StoreResolver.resolve(scope)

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
