/*
 * Zero-argument provider that returns the grant-list navigation action on each call.
 */
package app.grants.reducer

import app.backup.flow.NavigationAction

/** Supplies [NavigationAction.GoToGrantList]. */
internal object ProofStateFactory : () -> Any? {
  override fun invoke() = NavigationAction.GoToGrantList
}
