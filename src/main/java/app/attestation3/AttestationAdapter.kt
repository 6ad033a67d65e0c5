/*
 * Implements AttestationProvider by passing each attest value straight to the manager's
 * requestToken and returning whatever it yields.
 */
package app.attestation3

import app.attestation.AttestationManager
import app.attestationapi.AttestationProvider

class AttestationAdapter(private val attestationManager: AttestationManager): AttestationProvider {
    override suspend fun attest(value: String): Any? {
        return attestationManager.requestToken(value)
    }
}
