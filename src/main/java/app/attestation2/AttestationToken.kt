/*
 * Wraps the token string in a distinct type, often without boxing.
 */
package app.attestation2

@JvmInline
value class AttestationToken(val value: String) {

    companion object
}
