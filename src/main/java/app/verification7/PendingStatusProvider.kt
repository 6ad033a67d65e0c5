/*
 * Defines two stateless providers: one builds a new SetViewState event holding the Initial view
 * state on each call, the other always returns NavigationAction.Back.
 */
package app.verification7

import app.backup.flow.NavigationAction
import verification.VerificationEvent
import verification.ViewState

internal val DefaultStatusAction: () -> VerificationEvent.SetViewState = {
    VerificationEvent.SetViewState(
        ViewState.Companion
            .Initial
    )
}

internal object PendingStatusProvider : () -> NavigationAction {
    override operator fun invoke(): NavigationAction = NavigationAction.Back
}
