/*
 * Koin factory for the withdraw amount picker binding. A lens over the withdraw state is composed
 * with a getter that runs OfframpAmountPickerViewStateMapper, and combineBinding ties it to the
 * resolved store.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.state2.WithdrawStateGetter
import app.state2.WithdrawStateSetter
import binding.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WithdrawViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Both mapper dependencies are resolved from the scope by type.
        val mapper = OfframpAmountPickerViewStateMapper(p1.get(), p1.get())
        val store = p1.resolveAccessState()
        return ObservableUtils.combineBinding(
                GetSetPair(
                    get = WithdrawStateGetter,
                    set = WithdrawStateSetter
                ).compose(Getter(mapper)
            ),
            store
        )
    }
}
