/*
 * Zero-argument provider that returns the region navigation action on each call.
 */
package app.grants.reducer

import app.backup.flow.NavigationAction

/** Supplies [NavigationAction.GoToRegion]. */
internal object KeyStateFactory : () -> Any? {
  override fun invoke() = NavigationAction.GoToRegion
}
