/*
 * Internal function object producing the navigation action that opens contacts.
 */
package payment.recipient

import app.backup.flow.NavigationAction

internal object ContactsPageSubtitle : () -> NavigationAction {
  override fun invoke(): NavigationAction = NavigationAction.GoToContacts
}
