package legal2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.session.SessionStore

class LegalGrantStore(private val preferences: SharedPreferences) : SessionStore {

    /**
     * A missing key reads as false; this class only ever writes true.
     */
    override fun isLegalGranted(): Boolean = preferences.getBoolean(KEY, false)

    override fun grantLegal() {
        preferences.edit {
            putBoolean(KEY, true).apply()
        }
    }

    companion object {
        private const val KEY = "grants-legal-key"
    }
}
