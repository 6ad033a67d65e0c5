/*
 * Function object producing the navigation action that opens the contacts page.
 */
package payment.recipient

import app.backup.flow.NavigationAction

object ContactsPageTitle : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoToContacts
}
