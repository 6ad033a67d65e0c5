package app.attestation

// How the attestation interceptor reads the first error of a response (besides [Required]): by
// the "code" in the error's extensions.

/** ATTESTATION_FAILED: the backend denied the attestation. */
object AttestationFailed

/** ATTESTATION_CLIENT_ERROR: the backend denied the attestation because of a client error. */
object AttestationNodeError

/** Any other error, or one that cannot be read: not an attestation matter. */
object UnknownAttestationError
