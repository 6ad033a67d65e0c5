/*
 * Holds a WalletConnect URL together with its return link.
 */
package app.worldid.protocol

data class WalletConnectData(
    val wcUrl: String,
    val returnLink: String,
)
