package app.screens

import app.state2.AppState
import appstate.WithdrawStateGetter
import appstate.WithdrawStateSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import offramp.OfframpConfirmStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.Store
import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState

/**
 * Builds the withdraw view model through OfframpConfirmMapper.
 */
object OfframpViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val transformer = OfframpConfirmMapper(scope.get(OfframpConfirmStateMapper::class, null, null))

        val store: Store<AppState> = scope.resolveAccessState()

        // Unlike createViewModel, this call takes the lens first and the store second.
        return ObservableUtils.createSelectorViewModel(
            GetSetPair(WithdrawStateGetter.INSTANCE, WithdrawStateSetter.INSTANCE).compose(
                PropertyAccessor(transformer)
            ),
            store
        )
    }
}
