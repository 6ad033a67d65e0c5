package app.screens

import app.state2.AppState
import appstate.WithdrawStateGetter
import appstate.WithdrawStateSetter
import appstore.StoreResolver
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
import offramp.OfframpConfirmStateMapper
import params.InstanceContext
import scoping.Scope2
import app.store.Store
import viewmodel.ObservableUtils

/**
 * Builds the withdraw view model through OfframpConfirmMapper.
 */
object OfframpViewModelLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        val transformer = OfframpConfirmMapper(scope.get(null, OfframpConfirmStateMapper::class, null))

        val store: Store<AppState> = StoreResolver.resolve(scope)

        // Unlike createViewModel, this call takes the lens first and the store second.
        return ObservableUtils.createSelectorViewModel(
            Properties.Mapper.map(
                GetSetPair(WithdrawStateGetter.INSTANCE, WithdrawStateSetter.INSTANCE),
                PropertyAccessor(transformer)
            ),
            store
        )
    }
}
