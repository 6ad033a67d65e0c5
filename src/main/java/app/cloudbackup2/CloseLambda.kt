/*
 * Singleton function object returning the navigation action for the coupons screen.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object CloseLambda : () -> Any {
  override fun invoke() = NavigationAction.GoToCoupons
}
