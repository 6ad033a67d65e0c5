package managers

/** The platform attestation (Play Integrity) token source, under the name the DI modules give it. */
typealias AttestationManager = token.TokenProvider
