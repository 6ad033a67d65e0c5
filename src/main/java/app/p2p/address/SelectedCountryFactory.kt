/*
 * Returns an UpdatePhoneNumberValidity event whose validity state is SyncState.Running.Paused.
 */
package app.p2p.address

import app.offramp.WalletEvent
import app.profile.model.SyncState

object SelectedCountryFactory : () -> Any {
  override fun invoke(): Any = WalletEvent.InputChange.UpdatePhoneNumberValidity(SyncState.Running.Paused)
}
