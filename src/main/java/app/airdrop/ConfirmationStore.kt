package app.airdrop

/** Whether the user confirmed the notice shown to unverified users before joining a drop. */
interface ConfirmationStore {
    suspend fun markUnverifiedUserConfirmed()

    suspend fun isUnverifiedUserConfirmed(): Boolean

    /** The same as [markUnverifiedUserConfirmed], as the confirmation use case calls it. */
    suspend fun confirm() = markUnverifiedUserConfirmed()

    /** Whether the notice was already confirmed (so it is not shown again), as the check use case reads it. */
    suspend fun isPending(): Boolean = isUnverifiedUserConfirmed()
}
