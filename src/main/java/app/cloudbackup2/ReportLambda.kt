/*
 * Singleton function object returning the navigation action for the sign-up screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object ReportLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToSignUp
}
