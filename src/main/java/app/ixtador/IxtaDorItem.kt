package app.ixtador

import app.wallet.tokens.WalletTokens.TokenSymbol

/**
 * Display data for one token entry; canBeSelected marks entries that cannot be picked.
 */
data class IxtaDorItem(
  val imageUrl: String,
  val tokenName: String,
  val tokenSymbol: TokenSymbol,
  val subtitle: String?,
  val canBeSelected: Boolean,
) {
  /**
   * This empty companion lets other files declare extension functions on
   * IxtaDorItem.Companion.
   */
  companion object
}
