/*
 * Holds no state, and every call returns Screen.TransactionConfirm.
 */
package app.buysell3

import analytics3.Screen

internal object ChartProvider : () -> Screen {

    override fun invoke() = Screen.TransactionConfirm
}
