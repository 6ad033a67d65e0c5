/*
 * Function object producing the navigation action that opens the profile page.
 */
package payment.recipient

import app.backup.flow.NavigationAction

object ProfilePageTitle : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoToProfile
}
