/*
 * Holds no state, and every call returns BuySellAction.Back.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object SellConfirmationProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.Back
}
