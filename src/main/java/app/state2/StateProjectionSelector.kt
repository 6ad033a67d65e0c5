package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.verification9.BuySellState

// Projection selectors
class StateProjectionSelector(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Case i reads the field that StateFieldReplacer case i writes. Indices above 2 read
     * DorbeFenState.userName.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).appAccessState
        1 -> (p1 as AppState).lanbetorMetricsState
        2 -> (p1 as BuySellState).selectedAmount
        else -> (p1 as DorbeFenState).userName
    }

    companion object {
        val appStateIdSelector = StateProjectionSelector(0)
        val appDisplaySelector = StateProjectionSelector(1)
        val buySellGroupSelector = StateProjectionSelector(2)
        val dorbeFenDataSelector = StateProjectionSelector(3)
    }
}
