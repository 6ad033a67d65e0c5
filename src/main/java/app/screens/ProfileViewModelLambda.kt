/*
 * Koin definition, registered by ActivityViewStateModuleHolder, for a view model over AppState's
 * activity list. The list is mapped by ActivityListStateMapper, which wraps a ProfileService
 * resolved from the scope.
 */
package app.screens

import appstate.ActivityListStateGetter
import appstate.ActivityListStateSetter
import app.state2.AppState
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import profile.ProfileService
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

object ProfileViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // ProfileService must be resolvable in this scope when the factory runs, otherwise the get
        // call fails and no view model is built.
        val mapper = ActivityListStateMapper(scope.get(null, ProfileService::class, null))
        val store: Store<AppState> = StoreResolver.resolve(scope)

        val selector = GetSetPair(ActivityListStateGetter.INSTANCE, ActivityListStateSetter.INSTANCE).compose(
            PropertyAccessor(mapper)
        )
        // The store comes first, followed by two selectors that each compose the activity-list
        // lens with a getter around this one mapper.
        return ObservableUtils.createViewModel(
            store,
            selector,
            GetSetPair(ActivityListStateGetter.INSTANCE, ActivityListStateSetter.INSTANCE).compose(
                PropertyAccessor(mapper)
            )
        )
    }
}
