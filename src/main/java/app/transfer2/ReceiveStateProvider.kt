/*
 * Supplies the WithdrawMpesaConfirmation screen that SendReducer dispatches on
 * WalletEvent.Pending.
 */
package app.transfer2

import analytics3.Screen

object ReceiveStateProvider : () -> Screen {
    override fun invoke(): Screen =
        Screen.WithdrawMpesaConfirmation
}
