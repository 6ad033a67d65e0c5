/*
 * Queries findCountryOptions with the raw value of an OnPhoneNumberChange event and returns its
 * result; nothing is stored here.
 */
package app.p2p.address

import app.offramp.WalletEvent

class SaveCountrySuspend(
    private val repository: P2PAddressReducer,
    private val input: WalletEvent.InputChange.OnPhoneNumberChange
) {
  suspend operator fun invoke() = repository.findCountryOptions(input.value)
}
