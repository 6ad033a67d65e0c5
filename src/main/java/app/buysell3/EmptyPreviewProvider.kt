/*
 * Returns BuySellAction.Back from each call, with the result typed as Any.
 */
package app.buysell3

import app.verification9.BuySellAction

object EmptyPreviewProvider : () -> Any {
    override fun invoke(): Any = BuySellAction.Back
}
