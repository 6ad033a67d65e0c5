package app.cloudbackup2

import app.backup.flow.NavigationAction

/**
 * Singleton function object returning the navigation action for the merchants screen.
 */
object UserInfoLambda : () -> Any {
  override fun invoke(): Any = NavigationAction.GoToMerchants
}
