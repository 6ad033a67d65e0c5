package app.screens

import app.state2.AppState
import appstate.GrantStateGetters
import appstate.GrantStateSetters
import appstore.StoreResolver
import text.format.ResourceDateFormatter
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
import params.InstanceContext
import scoping.Scope2
import app.store.Store
import viewmodel.ObservableUtils

/**
 * Builds the grants-info view model from the lanbetor grant slot of AppState.
 */
object BetaGrantViewModelLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // This mapper reads the clock itself, so the hours shown depend on when mapping runs, not
        // only on grant state.
        val mapper = GrantsInfoViewStateMapper(
            scope.get(null, ResourceDateFormatter::class, null)
        )

        val store: Store<AppState> = StoreResolver.resolve(scope)

        return ObservableUtils.createSelectorViewModel(
            Properties.Mapper.map(
                GetSetPair(GrantStateGetters.LANBETOR_GRANT, GrantStateSetters.LANBETOR_GRANT),
                PropertyAccessor(mapper)
            ),
            store
        )
    }
}
