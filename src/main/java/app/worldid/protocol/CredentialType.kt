package app.worldid.protocol

/** The kind of credential a World ID proof is made for. */
enum class CredentialType {
    ORB,
    PHONE,
}
