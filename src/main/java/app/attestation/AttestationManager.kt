package app.attestation

/** The platform attestation (Play Integrity) token source: a token for a nonce. */
typealias AttestationManager = token.TokenProvider
