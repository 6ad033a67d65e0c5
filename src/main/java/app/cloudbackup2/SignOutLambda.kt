/*
 * Singleton function object returning the navigation action for the nearby screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object SignOutLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToNearby
}
