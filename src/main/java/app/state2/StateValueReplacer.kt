/*
 * Writes one field of a state object through its copy call, with the type and field picked by
 * caseIndex. Indices 0 and 1 write userSurveyState and status, the fields StateDerivedSelector
 * reads at the same indices.
 */
package app.state2

import accountrecovery.RestoreCloudBackupState
import app.offramp.Offramp
import verification.VerificationWorldIdState
import verification.FlowType
import app.survey2.UserSurveyState

// Value replacers
class StateValueReplacer(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as AppState).copy(userSurveyState = p2 as UserSurveyState)
        1 -> (p1 as RestoreCloudBackupState).copy(status = p2 as RestoreCloudBackupState.RestoreStatus)
        // p2 must be a Boolean here, and a null p2 throws at the cast instead of leaving isSuccess
        // as it was.
        2 -> (p1 as Offramp).copy(isSuccess = p2 as Boolean)
        else -> (p1 as VerificationWorldIdState).copy(flowType = p2 as FlowType)
    }

    companion object {
        val appStateValueReplacer = StateValueReplacer(0)
        val restoreBackupValueReplacer = StateValueReplacer(1)
        // Offramp boolean replace
        val offrampFlagReplacer = StateValueReplacer(2)
        val verificationValueReplacer = StateValueReplacer(3)
    }
}
