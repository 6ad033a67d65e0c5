/*
 * Holds the card's domain data: the marble background, the orb and phone verification flags, the
 * verification and creation dates as strings, and the wallet address.
 */
package app.worldid.card

import app.user.model2.Background

data class WorldIdCardState(
    val marbleData: Background,
    val isUserVerified: Boolean,
    val isPhoneNumberVerified: Boolean,
    val verifiedAt: String,
    val createdAt: String,
    val walletAddress: String,
) {
    companion object {
        /**
         * A single shared instance with the default background, empty strings and both flags
         * false. It can be shared because every field is an immutable val.
         */
        val EMPTY =
            WorldIdCardState(
                marbleData = Background.Default,
                verifiedAt = "",
                createdAt = "",
                walletAddress = "",
                isUserVerified = false,
                isPhoneNumberVerified = false,
            )

        /**
         * Passes each argument on by name. Its parameter order differs from the constructor's, so
         * positional callers must follow this order.
         */
        fun create(
            marbleData: Background,
            verifiedAt: String,
            createdAt: String,
            walletAddress: String,
            isUserVerified: Boolean,
            isPhoneNumberVerified: Boolean,
        ) = WorldIdCardState(
            marbleData = marbleData,
            verifiedAt = verifiedAt,
            createdAt = createdAt,
            walletAddress = walletAddress,
            isUserVerified = isUserVerified,
            isPhoneNumberVerified = isPhoneNumberVerified,
        )
    }
}
