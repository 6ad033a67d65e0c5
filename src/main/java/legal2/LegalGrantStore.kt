/*
 * Keeps one boolean in the supplied SharedPreferences for SessionStore, recording whether legal
 * terms were accepted.
 */
package legal2

import android.content.SharedPreferences
import androidx.core.content.edit
import tradingstore.SessionStore

class LegalGrantStore(private val preferences: SharedPreferences) : SessionStore {

    /**
     * Reads false until markLegalAccepted runs, and nothing here clears the flag.
     */
    override fun hasAcceptedLegal(): Boolean = preferences.getBoolean(KEY, false)

    override fun markLegalAccepted() {
        preferences.edit {
            putBoolean(KEY, true).apply()
        }
    }

    companion object {
        private const val KEY = "grants-legal-key"
    }
}
