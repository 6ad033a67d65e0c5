/*
 * Provider of the sort action, emitted in the VPN-error retry sequence after the configuration
 * reload.
 */
package app.grants.reducer

import app.grant.state.GrantsAction

/** Supplies [GrantsAction.Sort]. */
internal object DefaultStateFactory : () -> Any? {
  override fun invoke() = GrantsAction.Sort
}
