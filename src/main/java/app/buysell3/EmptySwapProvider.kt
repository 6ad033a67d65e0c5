/*
 * Yields BuySellAction.Close from every call, exposed as a () -> Any.
 */
package app.buysell3

import app.verification9.BuySellAction

object EmptySwapProvider : () -> Any {
    override fun invoke(): Any = BuySellAction.Close
}
