/*
 * Each call builds a new StartDepositFlow tagged BuySellFlow with false, the same as
 * BuySellFlowInitProvider.
 */
package app.buysell3

import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow

internal object BuySellFlowStateProvider : () -> StartDepositFlow {

    override fun invoke() = StartDepositFlow(ElementTag.BuySellFlow, false)
}
