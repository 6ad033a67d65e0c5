/*
 * Wraps the nonce string in a distinct type, often without boxing.
 */
package app.attestation2

@JvmInline
value class AttestationNonce(val value: String) {

    companion object
}
