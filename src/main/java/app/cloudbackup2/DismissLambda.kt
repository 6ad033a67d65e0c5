/*
 * Singleton function object returning the navigation action for the timeline screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object DismissLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToTimeline
}
