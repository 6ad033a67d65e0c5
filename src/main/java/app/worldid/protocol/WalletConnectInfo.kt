/*
 * Bundles a WalletConnect URL with the signal, external nullifier and credential status of a
 * request; EMPTY fills the three strings with empty values and uses the default status.
 */
package app.worldid.protocol

import app.identity.Nullifier
import app.identity.Signal

data class WalletConnectInfo(
    val url: String,
    val signal: Signal,
    val externalNullifier: Nullifier,
    val credentialStatus: CredentialStatus,
) {
    companion object {
        val EMPTY = WalletConnectInfo("", Signal(""), Nullifier(""), CredentialStatus.DEFAULT)
    }

    override fun toString(): String {
        return "WalletConnectInfo(url=$url, signal=$signal, " +
            "externalNullifier=$externalNullifier, " +
            "credentialStatus=$credentialStatus)"
    }
}
