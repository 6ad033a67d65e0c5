package domain

/**
 * Remembers, per token, whether the user already confirmed the favourites prompt for it.
 */
interface FavouritesStore {
    /** Whether the favourites prompt for [address] was already confirmed. */
    suspend fun shouldShowConfirmation(address: String): Boolean

    /** Records that the favourites prompt for [address] was confirmed. */
    suspend fun markConfirmationShown(address: String)
}
