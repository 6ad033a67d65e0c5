package app.attestation

/**
 * Created for an `ATTESTATION_REQUIRED` error from the backend: the attestation interceptor requests a token for
 * [attestHash] and retries the existing request, passing it to the backend using the `x-attest-nonce` header.
 */
data class Required(val attestHash: String)
