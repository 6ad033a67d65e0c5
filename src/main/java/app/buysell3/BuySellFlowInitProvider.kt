/*
 * Every call builds a new StartDepositFlow tagged BuySellFlow, with false as its second argument.
 */
package app.buysell3

import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow

internal object BuySellFlowInitProvider : () -> StartDepositFlow {

    override fun invoke() = StartDepositFlow(ElementTag.BuySellFlow, false)
}
