/*
 * Returns the withdraw-confirmation screen; TransferReducer dispatches it when it receives
 * SelectAll.
 */
package app.transfer3

import analytics3.Screen

object ShowSuccessLambda : () -> Screen.WithdrawConfirmation {
    override fun invoke(): Screen.WithdrawConfirmation {
        return Screen.WithdrawConfirmation
    }
}
