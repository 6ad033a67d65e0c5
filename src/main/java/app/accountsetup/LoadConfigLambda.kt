/*
 * Returns the navigation action to PIN setup on every call and holds no state.
 */
package app.accountsetup

import app.backup.flow.NavigationAction

object LoadConfigLambda : () -> NavigationAction {
  override fun invoke() = NavigationAction.GoToPinSetup
}
