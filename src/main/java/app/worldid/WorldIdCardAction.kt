package app.worldid

/** What the World ID card sends to its store. */
sealed interface WorldIdCardAction {
    /** The card is shown for a user whose verified flag is [isVerified]. */
    data class UpdateVerification(val isVerified: Boolean) : WorldIdCardAction
}
