/*
 * Returns the same verify-phrase navigation action as WalletStateFactory, but as a separate
 * object.
 */
package app.grants.reducer

import app.backup.flow.NavigationAction

/** Supplies [NavigationAction.GoToVerifyPhrase]. */
internal object WalletStateFactoryAlt : () -> Any? {
  override fun invoke() = NavigationAction.GoToVerifyPhrase
}
