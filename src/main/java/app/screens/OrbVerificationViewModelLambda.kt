package app.screens

import app.state2.AppState
import appstate.OrbVerificationStateGetter
import appstate.OrbVerificationStateSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import orbmapper.OrbInstructionsViewStateFactory
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get
import app.di.callforms.StoreResolver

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
