/*
 * Produces the DepositCheckout screen; dispatched when the CheckoutShown event arrives.
 */
package app.deposit

import analytics3.Screen

public object ResetEffectSupplier : Function0<Screen.DepositCheckout> {
  public override operator fun invoke(): Screen.DepositCheckout = Screen.DepositCheckout
}
