/*
 * Reads both DorbeFen user addresses from the repository and passes ensure a check that neither is
 * empty, plus a block building DorbeFenUserDataLoaded from them.
 */
package app.p2p.address

import app.offramp.WalletEvent
import app.store.middleware.EffectScope as ResultScope
import effects.Effects.conditional as ensure

class BuildPhoneNumberSuspend(private val repository: P2PAddressReducer) {
  suspend operator fun invoke(scope: ResultScope) = with(scope) {
    // The cast throws if unwrap yields anything other than a String.
    val userAddress = repository.getDorbeFenUserAddress().unwrap() as String
    val supportAddress = repository.getDorbeFenUserSupportAddress().unwrap() as String
    ensure(userAddress.length > 0 && supportAddress.length > 0) { WalletEvent.DorbeFenUserDataLoaded(userAddress, supportAddress) }
  }
}
