/*
 * Reads one value from a state object chosen by caseIndex. Four cases return a field as it is, and
 * case 2 turns a ProofVerifier.VerifyResult into an Either. Every index above 3 reads a
 * VerificationWorldIdState's flowType.
 */
package app.state2

import accountrecovery.RestoreCloudBackupState
import app.functional.Either
import app.offramp.Offramp
import app.verification2.ProofVerifier
import verification.VerificationWorldIdState

// Field selectors; case 2 wraps a verify result in Either, Right on success
class StateDerivedSelector(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * A p1 of the wrong type throws at the cast rather than giving null.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).userSurveyState
        1 -> (p1 as RestoreCloudBackupState).status
        // Example: a VerifySuccess comes back as Either.Right holding that same object, not
        // unwrapped, and every other VerifyResult becomes Either.Left, so no input is dropped.
        2 -> when (val appMetadata = p1 as ProofVerifier.VerifyResult) {
            is ProofVerifier.VerifyResult.VerifySuccess -> Either.Right(appMetadata)
            else -> Either.Left(appMetadata)
        }

        3 -> (p1 as Offramp).transactionInProgress
        else -> (p1 as VerificationWorldIdState).flowType
    }

    companion object {
        val appStateSettingsSelector = StateDerivedSelector(0)
        val restoreBackupSelector = StateDerivedSelector(1)
        // ProofVerifier derived either
        val appMetadataSelector = StateDerivedSelector(2)
        val offrampSelector = StateDerivedSelector(3)
        val verificationSelector = StateDerivedSelector(4)
    }
}
