/*
 * Returns an UpdatePhoneNumberValidity event whose state is SyncState.Idle, with no inputs of its
 * own.
 */
package app.p2p.address

import app.offramp.WalletEvent
import app.profile.model.SyncState

object CountryListFactory : () -> Any {
  override fun invoke(): Any = WalletEvent.InputChange.UpdatePhoneNumberValidity(SyncState.Idle)
}
