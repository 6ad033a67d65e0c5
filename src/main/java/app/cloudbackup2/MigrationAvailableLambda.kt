/*
 * Singleton function object returning the navigation action for the events screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object MigrationAvailableLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToEvents
}
