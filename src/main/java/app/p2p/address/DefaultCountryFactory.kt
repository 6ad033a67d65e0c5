/*
 * Returns the Screen.SignupCountry value; it holds no state, so every call gives the same result.
 */
package app.p2p.address

import analytics3.Screen

object DefaultCountryFactory : () -> Any {
  override fun invoke(): Any = Screen.SignupCountry
}
