/*
 * Holds no state, and every call returns BuySellAction.Close.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object IdleStateProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.Close
}
