/*
 * Holds no state, and every call returns Screen.BuyTokenAmountPicker.
 */
package app.buysell3

import analytics3.Screen

internal object PortfolioProvider : () -> Screen {

    override fun invoke() = Screen.BuyTokenAmountPicker
}
