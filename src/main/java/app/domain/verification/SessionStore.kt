package app.domain.verification

import app.verification4.VerificationSession

/** Keeps the current orb verification session, if any, between app runs. */
interface SessionStore {
    fun getVerificationSession(): VerificationSession?

    fun saveVerificationSession(verificationSession: VerificationSession)

    fun clearVerificationSession()

    // The shorter names the sign-up steps use for the same three calls.
    fun get(): VerificationSession? = getVerificationSession()
    fun getSession(): VerificationSession? = getVerificationSession()
    fun save(verificationSession: VerificationSession) = saveVerificationSession(verificationSession)
    fun clear() = clearVerificationSession()
}
