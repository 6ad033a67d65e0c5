/*
 * Holds no state, and every call returns Screen.BuyToken.
 */
package app.buysell3

import analytics3.Screen

internal object HistoryProvider : () -> Screen {

    override fun invoke() = Screen.BuyToken
}
