/*
 * Koin definition that builds a selector view model over the lanbetor grant slot of AppState. On
 * each call it resolves a ResourceDateFormatter, wraps it in GrantsInfoViewStateMapper and takes
 * the store from the scope. The view model then reads every AppState as a GrantsInfoViewState.
 */
package app.screens

import app.state2.AppState
import appstate.GrantStateGetters
import appstate.GrantStateSetters
import text.format.ResourceDateFormatter
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

/**
 * Builds the grants-info view model from the lanbetor grant slot of AppState.
 */
object BetaGrantViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mapper = GrantsInfoViewStateMapper(
            scope.get(null, ResourceDateFormatter::class, null)
        )

        val store: Store<AppState> = StoreResolver.resolve(scope)

        // The grant lens has to come before the mapper getter in compose, because the mapper takes
        // the grant state and not AppState.
        return ObservableUtils.createSelectorViewModel(
            GetSetPair(GrantStateGetters.LANBETOR_GRANT, GrantStateSetters.LANBETOR_GRANT).compose(
                PropertyAccessor(mapper)
            ),
            store
        )
    }
}
