/*
 * Zero-argument provider that returns the verify-phrase navigation action on each call.
 */
package app.grants.reducer

import app.backup.flow.NavigationAction

/** Supplies [NavigationAction.GoToVerifyPhrase]. */
internal object WalletStateFactory : () -> Any? {
  override fun invoke() = NavigationAction.GoToVerifyPhrase
}
