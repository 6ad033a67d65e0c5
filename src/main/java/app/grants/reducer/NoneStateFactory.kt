/*
 * Provider of the cancel action, emitted for reservation errors other than VPN errors.
 */
package app.grants.reducer

import app.grant.state.GrantsAction

/** Supplies [GrantsAction.Cancel]. */
internal object NoneStateFactory : () -> Any? {
  override fun invoke() = GrantsAction.Cancel
}
