/*
 * Singleton function object returning the navigation action for the tasks screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object RepositoryLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToTasks
}
