/*
 * Holds one transaction id, and each call wraps it in a new ShowSupportTicket action.
 */
package app.support

import app.backup.flow.NavigationAction

public class SupportStringActionLambda(private val transactionId: String) : Function0<NavigationAction.ShowSupportTicket> {
    override fun invoke(): NavigationAction.ShowSupportTicket = NavigationAction.ShowSupportTicket(transactionId)
}
