/*
 * Stateless supplier producing the DepositMethodSelection screen value on each call.
 */
package app.deposit

import analytics3.Screen

public object ResultStateSupplier : Function0<Screen.DepositMethodSelection> {
  public override operator fun invoke(): Screen.DepositMethodSelection = Screen.DepositMethodSelection
}
