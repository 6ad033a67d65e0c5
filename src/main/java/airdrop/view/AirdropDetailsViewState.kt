/*
 * Holds every value the airdrop details view reads, including texts, levels, progress, token
 * details and a refreshing flag, as one immutable value.
 */
package airdrop.view

import airdrop.ui.DropColors
import airdrop.ui.LevelItem
import app.ui.compose2.ColorTokens
import app.wallet.tokens.WalletTokens.TokenSymbol
import progress.AirdropId as AddressFormatter
import progress.Airdrop
import progress.AirdropType
import progress.Progress

/**
 * Because this is a data class, callers can use copy() to change single fields, such as
 * isRefreshing, and keep the rest.
 */
data class AirdropDetailsViewState(
  val id: AddressFormatter,
  val title: String,
  val status: AirdropType,
  val description: String,
  val iconUrl: String,
  val levels: List<LevelItem>,
  val levelCooldownInSeconds: Int,
  val dropColors: DropColors,
  val progress: Progress,
  val currency: String,
  val tokenSymbol: TokenSymbol,
  val tokenIcon: String,
  val tokenName: String,
  val tokenInfo: TokenInfoRow,
  val isRefreshing: Boolean
) {
  companion object {
    /**
     * Blank starting value: empty strings, no levels, zero cooldown, Ineligible status, zero
     * progress, the default drop color and default TokenInfo on both sides.
     */
    val DEFAULT = AirdropDetailsViewState(
      id = "",
      title = "",
      status = AirdropType.Ineligible,
      description = "",
      iconUrl = "",
      levels = emptyList(),
      levelCooldownInSeconds = 0,
      progress = Progress(0, 0, "0.00"),
      dropColors = DropColors(backgroundColor = ColorTokens.defaultDropColor),
      currency = "",
      tokenSymbol = TokenSymbol(""),
      tokenIcon = "",
      tokenName = "",
      tokenInfo = TokenInfoRow(TokenInfo.DEFAULT, TokenInfo.DEFAULT),
      isRefreshing = false
    )
  }
}
