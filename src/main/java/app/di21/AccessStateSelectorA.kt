/*
 * Reads restoreCloudBackupState from the access state that the scope's named
 * "app-access-state-selector" function returns for the given app state.
 */
package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
class AccessStateSelectorA(
    private val ctx1: Scope,
) : Function1<AppState, Any?> {
    /**
     * The named selector is looked up in the Koin scope on every call, so a missing binding fails
     * here, not at construction.
     */
    override fun invoke(state: AppState): Any? {
        return (
            ctx1.get<Function1<AppState, AppAccessState>>(
                Function1::class, named("app-access-state-selector"), null
            )
        ).invoke(state).restoreCloudBackupState
    }
}
