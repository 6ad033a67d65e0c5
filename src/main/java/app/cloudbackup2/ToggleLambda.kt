/*
 * Singleton function object returning the navigation action for the project info screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object ToggleLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToProjectInfo
}
