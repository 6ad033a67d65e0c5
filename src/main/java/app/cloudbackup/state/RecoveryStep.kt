package app.cloudbackup.state

/** One shown recovery step (the screen names it RecoveryStep). */
typealias RecoveryStep = RecoverySteps

/** The id of a recovery step (RecoverySteps names its type ClaimMode). */
typealias ClaimMode = RecoveryStepId

/**
 * The three stages of restoring an account from its cloud backup, in the order they are shown;
 * the restore screen places each step by its ordinal.
 */
enum class RecoveryStepId {
    DECRYPTING,
    VERIFYING,
    RESTORING,
}

/** The step's stage; the restore screen reads it as type. */
val RecoverySteps.type: RecoveryStepId
    get() = id
