/*
 * Holds no state, and every call returns BuySellAction.Confirm.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object SellStateProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.Confirm
}
