package progress

/** Where the user stands with one airdrop. */
sealed interface AirdropType {
    /** Enrolled (or a completed USDC drop whose reward is still to claim). */
    object Eligible : AirdropType

    /** Not enrolled yet. */
    object Ineligible : AirdropType

    /** Every level done. */
    object Completed : AirdropType
}
