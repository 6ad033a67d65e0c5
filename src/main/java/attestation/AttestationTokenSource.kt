package attestation

import app.attestation2.AttestationResult
import token.TokenProvider

/** Gives the attestation token the backend asks for, for the nonce it sent. */
interface AttestationTokenSource {
    suspend fun requestToken(nonce: String): AttestationResult

    /** Asks the platform token provider (Play Integrity) for the token. */
    class RepositoryTokenSource(private val tokenProvider: TokenProvider) : AttestationTokenSource {
        override suspend fun requestToken(nonce: String): AttestationResult = tokenProvider.requestToken(nonce)
    }
}
