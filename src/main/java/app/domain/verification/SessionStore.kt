package app.domain.verification

import app.verification4.VerificationSession

/** Keeps the user's current orb verification session across app starts. */
interface SessionStore {
    /** The stored session, or null when there is none. */
    fun getVerificationSession(): VerificationSession?

    fun saveVerificationSession(verificationSession: VerificationSession)

    fun clearVerificationSession()
}
