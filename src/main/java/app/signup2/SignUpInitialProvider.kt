package app.signup2

import accountrecovery.AppAccessState
import app.backup.flow.NavigationAction

internal class SignUpInitialProvider(
    private val state: AppAccessState
) : () -> Any {
    override fun invoke(): Any {
        // Calling first() throws NoSuchElementException if the welcome state has no support tickets.
        return NavigationAction.ShowSupportTicket(state.welcomeState.supportTickets.first().requestId)
    }
}
