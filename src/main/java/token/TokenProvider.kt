package token

import app.attestation2.AttestationResult

/** Gets a platform attestation token for the given nonce. */
interface TokenProvider {
    suspend fun requestToken(nonce: String): AttestationResult
}
