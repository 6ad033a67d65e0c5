package app.attestationapi

/** Attests a value (a nonce from the backend): the platform's answer for it. */
interface AttestationProvider {
    suspend fun attest(value: String): Any?
}
