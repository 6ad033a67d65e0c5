/*
 * Returns the navigation action to the intro screen on every call and keeps no state.
 */
package app.accountsetup

import app.backup.flow.NavigationAction

object SupportServiceLambda : () -> NavigationAction {
  override fun invoke() = NavigationAction.GoToIntro
}
