package app.screens

import app.state2.AppState
import appstate.idempotencyKey
import arrow.optics.Getter
import finders.TokenFinder
import org.koin.core.scope.Scope
import sharedstate.status
import app.di12.AppModules.resolveAccessState

/**
 * Getter that resolves its value from two slices of the current app state.
 */
class ReceiverStateGetter(
    val useCase: TokenFinder,
    val scope: Scope
) : Getter<AppState, Any> {
    /**
     * thisRef is ignored; the idempotency key and the status are read from the access state's
     * current state.
     */
    override fun get(thisRef: AppState): Any {
        return useCase.findTokenFor(
            AppState.idempotencyKey.get(scope.resolveAccessState().state),
            AppState.status.get(scope.resolveAccessState().state)
        )
    }
}
