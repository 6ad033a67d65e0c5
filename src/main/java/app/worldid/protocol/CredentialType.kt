package app.worldid.protocol

/** The kind of credential a World ID proof is made for; [value] is its name on the wire. */
enum class CredentialType(val value: String) {
    ORB("orb"),
    PHONE("phone"),
}
