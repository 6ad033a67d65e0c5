/*
 * Koin definition for a selector view model over the withdraw slot of AppState. On each call it
 * resolves OfframpConfirmStateMapper, wraps it in OfframpConfirmMapper and composes the withdraw
 * lens with a getter around that wrapper. The view model therefore sees the mapper's output rather
 * than the raw WithdrawState.
 */
package app.screens

import app.state2.AppState
import appstate.WithdrawStateGetter
import appstate.WithdrawStateSetter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import offramp.preview.OfframpConfirmStateMapper
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

object OfframpViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val transformer = OfframpConfirmMapper(scope.get(null, OfframpConfirmStateMapper::class, null))

        val store: Store<AppState> = StoreResolver.resolve(scope)

        return ObservableUtils.createSelectorViewModel(
            GetSetPair(WithdrawStateGetter.INSTANCE, WithdrawStateSetter.INSTANCE).compose(
                PropertyAccessor(transformer)
            ),
            store
        )
    }
}
