/*
 * Looks up country options for the userAddress carried by a DorbeFenUserDataLoaded event and
 * returns whatever findCountryOptions returns.
 */
package app.p2p.address

import app.offramp.WalletEvent

class ResolveDialCodeSuspend(
    private val repository: P2PAddressReducer,
    private val input: WalletEvent.DorbeFenUserDataLoaded
) {
  suspend operator fun invoke() = repository.findCountryOptions(input.userAddress)
}
