/*
 * Turns an OnPhoneNumberChange event into an UpdatePhoneNumberInput event carrying the same value,
 * built only when invoked.
 */
package app.p2p.address

import app.offramp.WalletEvent

class CountryCodeItemFactory(private val item: WalletEvent.InputChange.OnPhoneNumberChange) : () -> Any {
  override fun invoke(): Any = WalletEvent.InputChange.UpdatePhoneNumberInput(item.value)
}
