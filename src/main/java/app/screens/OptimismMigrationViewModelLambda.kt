/*
 * Koin definition for a selector view model that focuses first on AppState's migration slot and
 * then on the blocker data inside it. Unlike the mapper-based definitions, the second step is a
 * full lens built from BlockerDataGetter and BlockerStateCopier, not a read-only getter.
 */
package app.screens

import app.state2.AppState
import appstate.MigrationStateGetter
import appstate.MigrationStateSetter
import arrow.optics.PLens as GetSetPair
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.StoreResolver

object OptimismMigrationViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val store: Store<AppState> = StoreResolver.resolve(scope)

        val migrationLens = GetSetPair(MigrationStateGetter.INSTANCE, MigrationStateSetter.INSTANCE)
        val blockerLens = GetSetPair(BlockerDataGetter, BlockerStateCopier)
        return ObservableUtils.createSelectorViewModel(migrationLens.compose(blockerLens), store)
    }
}
