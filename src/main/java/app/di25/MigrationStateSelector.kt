/*
 * Turns AppState into LorleLiaState by resolving, on every call, the function registered under the
 * "web-migration-state-selector" name in the scope and applying the result.
 */
package app.di25

import app.state2.AppState
import migration.state.LorleLiaState
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di.callforms.QualifierFactory
import app.di.callforms.get

class MigrationStateSelector(private val scope: Scope) : (AppState) -> LorleLiaState {
    override fun invoke(state: AppState): LorleLiaState {
        // The selector function is registered under a named qualifier.
        val qualifier = QualifierFactory.named("web-migration-state-selector")
        // The lookup is not cached, so that registration must exist whenever the selector runs,
        // not only at construction.
        return scope.get<(AppState) -> LorleLiaState>(null, Function1::class, qualifier).invoke(state)
    }
}
