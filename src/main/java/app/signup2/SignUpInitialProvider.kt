package app.signup2

import accountrecovery.AppAccessState
import app.backup.flow.NavigationAction

internal class SignUpInitialProvider(
    private val state: AppAccessState
) : () -> Any {
    override fun invoke(): Any {
        // Calling first() throws NoSuchElementException if the identity state has no backups.
        return NavigationAction.ShowSupportTicket(state.identityState.backups.first().secretAsString)
    }
}
