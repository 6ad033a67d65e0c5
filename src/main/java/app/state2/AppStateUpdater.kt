/*
 * Turns a state object and a new value into a copy with one field set, as a two-argument function.
 * The caseIndex fixed at construction picks both the state type and the field. The companion holds
 * one shared instance for each index from 0 to 4.
 */
package app.state2

import accountrecovery.AppAccessState
import accountrecovery.EnterOTPState
import app.offramp.Offramp
import app.send.state.PaymentState
import permission.PermissionResult
import app.verification2.ProofVerifier
import app.worldid.protocol.ActionId
import optimism.migration.BlockerState
import optimism.migration.OptimismMigrationState

// Returns a copy of a state object with one field replaced; caseIndex selects which.
class AppStateUpdater(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Nothing checks the range of caseIndex, so any value other than 0 to 3, negative ones
     * included, takes the Offramp branch. A p1 or p2 of the wrong type throws at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).copy(paymentState = p2 as app.send.state.PaymentState)
        1 -> (p1 as accountrecovery.AppAccessState).copy(enterOTPState = p2 as EnterOTPState)
        2 -> (p1 as BlockerState).copy(optimismMigrationState = p2 as OptimismMigrationState)
        // This case accepts only a VerifySuccess, not any other VerifyResult.
        3 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).copy(actionId = p2 as ActionId)
        else -> (p1 as Offramp).copy(cameraPermission = p2 as PermissionResult)
    }

    companion object {
        val appStateUpdater = AppStateUpdater(0)
        val appAccessUpdater = AppStateUpdater(1)
        // Blocker path
        val blockerUpdater = AppStateUpdater(2)
        // ProofVerifier success path
        val successUpdater = AppStateUpdater(3)
        // Offramp path
        val offrampUpdater = AppStateUpdater(4)
    }
}
