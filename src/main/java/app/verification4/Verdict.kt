package app.verification4

import com.lanbetor.domain.model.common.Epoch

/**
 * Whether a verified user must still wait before proving their verification: a new orb
 * verification takes a while to reach the identity tree.
 */
sealed interface Verdict {
    /** No waiting: the user is not verified, or the waiting period is over. */
    object NotDelayed : Verdict

    /** Still within the waiting period after verifying; it ends in [timeUntilExpiration]. */
    data class InDelayedPeriod(val timeUntilExpiration: Epoch, val periodDuration: Epoch) : Verdict

    /** The period is over and the commitment is mined into the tree. */
    object Mined : Verdict

    /** The period is over but the commitment is still on its way into the tree. */
    object InProgress : Verdict
}
