/*
 * Pairs the credential a request needs with whether it can be verified with it; DEFAULT needs ORB
 * and cannot.
 */
package app.worldid.protocol

data class CredentialStatus(
    val neededCredential: CredentialType,
    val canVerifyWithCredential: Boolean,
) {
    companion object {
        val DEFAULT = CredentialStatus(
            neededCredential = CredentialType.ORB,
            canVerifyWithCredential = false,
        )
    }
}
