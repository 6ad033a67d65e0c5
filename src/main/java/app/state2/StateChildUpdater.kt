package app.state2

import airdrop.AirdropsState
import app.grant.state.LanbetorGrantState
import app.offramp.DorbeFen as DorbeFenState
import app.payments.Merchant
import app.verification9.BuySellState

// Child updaters
class StateChildUpdater(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Case i sets the field that StateChildSelector case i reads. Indices above 2 go to the
     * DorbeFenState branch, and a wrong p2 type throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).copy(airdropsState = p2 as AirdropsState)
        1 -> (p1 as AppState).copy(lanbetorGrantState = p2 as LanbetorGrantState)
        2 -> (p1 as BuySellState).copy(currentStep = p2 as BuySellState.Step)
        else -> (p1 as DorbeFenState).copy(selectedMerchant = p2 as Merchant)
    }

    companion object {
        // AppState field-state writers
        val appStateDocUpdater = StateChildUpdater(0)
        val appStateLoadUpdater = StateChildUpdater(1)
        val buySellCellUpdater = StateChildUpdater(2)
        val dorbeFenKeyUpdater = StateChildUpdater(3)
    }
}
