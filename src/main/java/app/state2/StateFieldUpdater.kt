/*
 * Replaces one field of a state object through its copy call and returns the result. The
 * caseIndex, fixed per instance, chooses among AppState.supportState, a backup password, a
 * VerifySuccess name and an Offramp country.
 */
package app.state2

import accountrecovery.RestoreCloudBackupState
import app.country.Country
import app.offramp.Offramp
import app.support2.SupportState
import app.verification2.ProofVerifier

// Field updaters
class StateFieldUpdater(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Any index outside 0 to 2, negative ones included, reaches the Offramp branch. A p1 or p2 of
     * another type throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).copy(supportState = p2 as SupportState)
        1 -> (p1 as RestoreCloudBackupState).copy(password = p2 as String)
        2 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).copy(name = p2 as String)
        else -> (p1 as Offramp).copy(selectedCountry = p2 as Country)
    }

    companion object {
        // AppState: support state update
        val appStateOfferUpdater = StateFieldUpdater(0)
        // RestoreBackup: password update
        val restoreBackupUpdater = StateFieldUpdater(1)
        // ProofVerifier: name field
        val successValueUpdater = StateFieldUpdater(2)
        // Offramp: country update
        val offrampValueUpdater = StateFieldUpdater(3)
    }
}
