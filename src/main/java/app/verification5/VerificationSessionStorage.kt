/*
 * Keeps a single verification session in SharedPreferences as three entries: id, expiry and token.
 * Saving overwrites them, clearing removes them, and reading rebuilds the session only when both
 * strings are present.
 */
package app.verification5

import android.content.SharedPreferences
import androidx.core.content.edit
import app.domain.verification.SessionStore
import app.user.model2.UserVerificationToken
import app.verification4.VerificationSession
import app.verification4.VerificationSessionId
import com.lanbetor.domain.model.common.Epoch

class VerificationSessionStorage(private val sharedPreferences: SharedPreferences) : SessionStore {
    override fun getVerificationSession(): VerificationSession? {
        // Without a stored id there is no session, so null is returned.
        val sessionId =
            sharedPreferences.getString(SESSION_ID_KEY, null) ?: return null
        // A missing expiry is read as 0, so a session whose id and token are present but whose
        // expiry is gone comes back with Epoch(0).
        val expiresAt = sharedPreferences.getLong(EXPIRES_AT_KEY, 0)
        // A missing token also yields null, even when an id is stored.
        val token =
            sharedPreferences.getString(TOKEN_KEY, null) ?: return null
        return VerificationSession(VerificationSessionId(sessionId), Epoch(expiresAt), UserVerificationToken(token))
    }

    override fun saveVerificationSession(verificationSession: VerificationSession) {
        // All three values go into one edit block, so they are written together.
        sharedPreferences.edit {
            putString(SESSION_ID_KEY, verificationSession.sessionId.value)
            putLong(EXPIRES_AT_KEY, verificationSession.expiresAt.value)
            putString(TOKEN_KEY, verificationSession.token.value)
        }
    }

    override fun clearVerificationSession() {
        // All three keys are removed in one edit, so a later read finds no id and returns null.
        sharedPreferences.edit {
            remove(SESSION_ID_KEY)
            remove(EXPIRES_AT_KEY)
            remove(TOKEN_KEY)
        }
    }

    companion object {
        private const val SESSION_ID_KEY = "verification_session_id"
        private const val EXPIRES_AT_KEY = "verification_session_expires_at"
        private const val TOKEN_KEY = "verification_session_token"
    }
}
