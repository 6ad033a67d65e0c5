/*
 * Emits UpdatePhoneNumberInput with the country's dialCode removed from the front of number, so
 * "+44" and "+447700" give "7700".
 */
package app.p2p.address

import app.country.Country
import app.offramp.WalletEvent

class PrefixStrippedFactory(
    private val country: Country,
    private val number: String
) : () -> Any {
  /**
   * removePrefix leaves a number that does not start with the dial code unchanged.
   */
  override fun invoke(): Any = WalletEvent.InputChange.UpdatePhoneNumberInput(number.removePrefix(country.dialCode))
}
