/*
 * Holds no state, and every call returns BuySellAction.AmountAction.Max.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object ErrorDismissProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.AmountAction.Max
}
