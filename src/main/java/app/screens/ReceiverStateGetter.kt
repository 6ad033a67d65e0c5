package app.screens

import app.state2.AppState
import arrow.optics.Getter
import app.recipient.mapper.RecipientSearchMapper
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

/**
 * Getter that resolves its value from two slices of the current app state.
 */
class ReceiverStateGetter(
    val useCase: RecipientSearchMapper,
    val scope: Scope
) : Getter<AppState, Any> {
    /**
     * thisRef is ignored; the payment state and the permission state are read from the access
     * state's current state.
     */
    override fun get(thisRef: AppState): Any {
        return useCase.createSearchState(
            scope.resolveAccessState().state.paymentState,
            scope.resolveAccessState().state.permissionState
        )
    }
}
