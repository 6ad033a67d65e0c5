package app.verification4

/**
 * Represents the state of a verification flow.
 */
sealed class VerificationStatus {

    /**
     * Pending counts as active but is neither completed nor terminal. Expired is the only
     * completed state, and Completed is terminal rather than completed. Each flag is computed once
     * per object.
     */
    object Pending : VerificationStatus()

    /**
     * Verification flow has started but not completed.
     */
    object Started : VerificationStatus()

    /**
     * Verification completed.
     */
    object Completed : VerificationStatus()

    /**
     * Verification submitted.
     */
    object Submitted : VerificationStatus()

    /**
     * Verification rejected.
     */
    object Rejected : VerificationStatus()

    /**
     * Verification approved/verified.
     */
    object Approved : VerificationStatus()

    /**
     * Verification failed.
     */
    object Failed : VerificationStatus()

    /**
     * Verification expired.
     */
    object Expired : VerificationStatus()

    /**
     * Verification cancelled.
     */
    object Cancelled : VerificationStatus()


    /**
     * True for pending, started, submitted, approved and rejected.
     */
    val isActiveState: Boolean by lazy { this is Pending || this is Started || this is Submitted || this is Approved || this is Rejected }

    /**
     * True only for [Expired].
     */
    val isCompletedState: Boolean by lazy { this is Expired }

    /**
     * Reached an end state: cancelled, failed or completed.
     */
    val isTerminalState: Boolean by lazy { this is Cancelled || this is Failed || this is Completed }
}
