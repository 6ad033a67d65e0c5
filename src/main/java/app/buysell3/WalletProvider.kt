/*
 * Holds no state, and every call returns Screen.SellAmountPicker.
 */
package app.buysell3

import analytics3.Screen

internal object WalletProvider : () -> Screen {

    override fun invoke() = Screen.SellAmountPicker
}
