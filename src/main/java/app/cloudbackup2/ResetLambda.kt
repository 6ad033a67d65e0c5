/*
 * Singleton function object returning the navigation action for the import screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object ResetLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToImport
}
