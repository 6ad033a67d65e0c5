/*
 * Yields the QrContactScan screen, which SendReducer combines into every LoadPaymentFlow result.
 */
package app.send

import analytics3.Screen

object PayeeStateSupplier : () -> Screen {

    override fun invoke() = Screen.QrContactScan
}
