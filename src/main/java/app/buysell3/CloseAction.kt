/*
 * Function object whose every invocation yields BuySellAction.Init.
 */
package app.buysell3

import app.verification9.BuySellAction

internal object CloseAction : () -> BuySellAction by {
    BuySellAction.Init
}
