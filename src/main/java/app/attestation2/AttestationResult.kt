/*
 * Pairs each outcome with its nonce: a token on success, an AttestationError2 on failure.
 */
package app.attestation2

sealed interface AttestationResult {

    data class Success(val token: AttestationToken, val nonce: AttestationNonce): AttestationResult {
        companion object
    }
    data class Failure(val nonce: AttestationNonce, val attestTokenCreationFailure: AttestationError2): AttestationResult
}
