/*
 * Keeps one boolean flag per address in shared preferences, keyed by a fixed prefix plus the
 * address.
 */
package app.stats

import android.content.SharedPreferences
import androidx.core.content.edit
import domain.FavouritesStore

class FavouritesConfirmationStore(private val sharedPreferences: SharedPreferences) :
    FavouritesStore {

    override suspend fun shouldShowConfirmation(address: String): Boolean {
        // False until markConfirmationShown has stored true for that exact address.
        return sharedPreferences.getBoolean("favourites_confirmation-$address", false)
    }

    override suspend fun markConfirmationShown(address: String) {
        sharedPreferences.edit {
            putBoolean("favourites_confirmation-$address", true)
        }
    }
}
