/*
 * Returns Screen.WithdrawMpesaEditPhoneNumber on every call, holding no state of its own.
 */
package app.p2p.address

import analytics3.Screen

object EmptyCountryListFactory : () -> Any {
  override fun invoke(): Any = Screen.WithdrawMpesaEditPhoneNumber
}
