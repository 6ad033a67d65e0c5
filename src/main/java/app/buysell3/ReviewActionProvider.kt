/*
 * Holds no state, and every call returns BuySellAction.Retry.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object ReviewActionProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.Retry
}
