package app.screens

import appstate.ActivityListStateGetter
import appstate.ActivityListStateSetter
import app.state2.AppState
import appstore.StoreResolver
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
import params.InstanceContext
import profile.ProfileService
import scoping.Scope2
import app.store.Store
import viewmodel.ObservableUtils

/**
 * Koin-style definition that builds the activity-list view model from AppState.
 */
object ProfileViewModelLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // One mapper instance backs both lenses below, so both derive from activity-list state in
        // the same way.
        val mapper = ActivityListStateMapper(scope.get(null, ProfileService::class, null))
        val store: Store<AppState> = StoreResolver.resolve(scope)

        val selector = Properties.Mapper.map(
            GetSetPair(ActivityListStateGetter.INSTANCE, ActivityListStateSetter.INSTANCE),
            PropertyAccessor(mapper)
        )
        // Takes the store followed by two lenses that are built identically.
        return ObservableUtils.createViewModel(
            store,
            selector,
            Properties.Mapper.map(
                GetSetPair(ActivityListStateGetter.INSTANCE, ActivityListStateSetter.INSTANCE),
                PropertyAccessor(mapper)
            )
        )
    }
}
