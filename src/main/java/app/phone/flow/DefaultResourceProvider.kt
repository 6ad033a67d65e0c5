/*
 * Supplies NavigationAction.GoToLeaderboard on every call and takes no input.
 */
package app.phone.flow

import app.backup.flow.NavigationAction

object DefaultResourceProvider : () -> NavigationAction {
  override fun invoke(): NavigationAction {
    return NavigationAction.GoToLeaderboard
  }
}
