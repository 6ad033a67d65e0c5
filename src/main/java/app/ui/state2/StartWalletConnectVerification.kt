/*
 * Data holder wrapping one WalletConnect URL string, compared by value.
 */
package app.ui.state2

data class StartWalletConnectVerification(val walletConnectUrl: String)
