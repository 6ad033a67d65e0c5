/*
 * Supplier that always yields the WithdrawSuccess screen.
 */
package app.ui.factory

import analytics3.Screen

object EmptyItemsProvider : () -> Screen {
    override fun invoke(): Screen = Screen.WithdrawSuccess
}
