/*
 * Closed set of wallet actions: dismissing, or copying a given address.
 */
package app.wallet6

sealed interface WalletAction {
  object DismissAction : WalletAction

  data class CopyAddress(val walletAddress: String) : WalletAction
}
