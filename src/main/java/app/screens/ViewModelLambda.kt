/*
 * Koin definition for a selector view model over AppState's activities slot. It uses the bare
 * activities lens with no mapper, so subscribers see that state as stored and the parameters are
 * ignored.
 */
package app.screens

import appstate.ActivitiesStateGetter
import appstate.ActivitiesStateSetter
import app.state2.AppState
import arrow.optics.PLens as GetSetPair
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.StoreResolver

object ViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val store: Store<AppState> = StoreResolver.resolve(scope)

        return ObservableUtils.createSelectorViewModel(
            GetSetPair(ActivitiesStateGetter.INSTANCE, ActivitiesStateSetter.INSTANCE),
            store
        )
    }
}
