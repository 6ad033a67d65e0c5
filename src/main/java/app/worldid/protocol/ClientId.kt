/*
 * Wraps a client id string as an inline value class and maps credential types to names, with ORB
 * having no name.
 */
package app.worldid.protocol

@JvmInline
value class ClientId(val value: String)

    fun CredentialType.toCredentialName(): String? = when (this) {
        CredentialType.ORB -> null
        CredentialType.PHONE -> "phone_credential"
    }
