/*
 * Pairs a user id with its wallet status and nothing else.
 */
package account

data class AccountPreview(val userId: String, val location: WalletStatus)
