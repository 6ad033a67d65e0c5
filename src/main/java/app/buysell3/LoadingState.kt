/*
 * Function object whose every invocation yields AmountAction.Max.
 */
package app.buysell3

import app.verification9.BuySellAction
import app.verification9.BuySellAction.AmountAction

internal object LoadingState : () -> BuySellAction by {
    AmountAction.Max
}
