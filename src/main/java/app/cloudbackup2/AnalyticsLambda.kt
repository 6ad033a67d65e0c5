/*
 * Singleton function object that, when invoked, returns the navigation action for the intro
 * screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object AnalyticsLambda : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToIntro
}
