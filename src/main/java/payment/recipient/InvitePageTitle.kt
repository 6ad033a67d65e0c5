/*
 * Function object producing the navigation action that opens the invites page.
 */
package payment.recipient

import app.backup.flow.NavigationAction

object InvitePageTitle : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoToInvites
}
