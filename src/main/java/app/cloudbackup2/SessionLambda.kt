/*
 * Singleton function object returning the navigation action for the card details screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object SessionLambda : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToCardDetails
}
