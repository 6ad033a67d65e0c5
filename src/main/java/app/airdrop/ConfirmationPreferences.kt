package app.airdrop

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Wrapper for shared preferences that stores whether the unverified user confirmation was given.
 */
class ConfirmationPreferences(private val sharedPreferences: SharedPreferences) : ConfirmationStore {
    override suspend fun markUnverifiedUserConfirmed() {
        // edit {} applies asynchronously by default, so the flag is visible in memory at once and
        // written to disk later.
        sharedPreferences.edit {
            putBoolean("unverified_user_confirmation", true)
        }
    }

    override suspend fun isUnverifiedUserConfirmed(): Boolean {
        // Returns false until markUnverifiedUserConfirmed has run. The key must match the one
        // written above.
        return sharedPreferences.getBoolean("unverified_user_confirmation", false)
    }
}
