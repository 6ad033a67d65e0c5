/*
 * Sets one field on a state object and returns the copy. StateProjectionSelector reads the same
 * field at each index, so the two form matching read and write pairs over AppState, BuySellState
 * and DorbeFenState.
 */
package app.state2

import accountrecovery.AppAccessState
import app.offramp.DorbeFen as DorbeFenState
import app.verification9.BuySellState
import app.verification9.SelectedAmount
import metrics.state.LanbetorMetricsState

// Field replacers
class StateFieldReplacer(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Any caseIndex above 2 writes userName on a DorbeFenState, where p2 must be a String. A null
     * p2 throws at the non-null cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).copy(appAccessState = p2 as AppAccessState)
        1 -> (p1 as AppState).copy(lanbetorMetricsState = p2 as LanbetorMetricsState)
        2 -> (p1 as BuySellState).copy(selectedAmount = p2 as SelectedAmount)
        else -> (p1 as DorbeFenState).copy(userName = p2 as String)
    }

    companion object {
        val appStateKeyReplacer = StateFieldReplacer(0)
        val appStateFlagReplacer = StateFieldReplacer(1)
        val buySellFilterReplacer = StateFieldReplacer(2)
        // DorbeFen name
        val dorbeFenNameReplacer = StateFieldReplacer(3)
    }
}
