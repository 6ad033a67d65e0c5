package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.verification9.BuySellState

// Child selectors (focused accessors)
class StateChildSelector(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Case i reads the field that StateChildUpdater case i writes, so keep the indices aligned.
     * Indices above 2 go to DorbeFenState.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).airdropsState
        1 -> (p1 as AppState).lanbetorGrantState
        2 -> (p1 as BuySellState).currentStep
        else -> (p1 as DorbeFenState).selectedMerchant
    }

    companion object {
        val appStateChildSelector = StateChildSelector(0)
        val appBlockerSelector = StateChildSelector(1)
        // BuySell child projections
        val buySellChildSelector = StateChildSelector(2)
        // DorbeFen merchant
        val dorbeFenChildSelector = StateChildSelector(3)
    }
}
