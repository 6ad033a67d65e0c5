/*
 * Holds no state, and every call returns BuySellAction.Cancel.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object ReviewStateProvider : () -> BuySellAction {

    override fun invoke() = BuySellAction.Cancel
}
