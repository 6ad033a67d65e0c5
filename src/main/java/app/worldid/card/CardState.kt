/*
 * The card has two states: loading, which carries only the initial verification flag, and loaded,
 * which adds the dates, the orb and phone flags, the wallet and the background.
 */
package app.worldid.card

import app.user.model2.Background

internal sealed interface CardState {
    data class LoadCardData(
        val initialIsUserVerified: Boolean,
    ) : CardState

    data class DataLoaded(
        val verifiedAt: String,
        val createdAt: String,
        val isVerified: Boolean,
        val isPhoneVerified: Boolean,
        val wallet: String,
        val marbleData: Background,
    ) : CardState
}
