/*
 * Builds the recipient screen from the payment state: a title naming the selected recipient, and
 * one item per shown token with a subtitle and an enabled flag. Feature flags are read at each use
 * and can hide WLD tokens or mark them as coming soon. USDC tokens are placed first.
 */
package recipients

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.crypto.Hash
import app.flags.FeatureFlag
import app.send.state.PaymentState
import app.collections.toActionList
import app.wallet.tokens.WalletTokens
import currency.FiatCurrencyConverter
import recipients.model.RecipientItem
import recipients.model.RecipientsViewState
import app.config.GetUserConfigurationValue
import wallet.model.Recipient

class RecipientsViewMapper(
  private val getString: Strings,
  private val currencyFormatter: FiatCurrencyConverter,
  private val getUserConfigurationValue: GetUserConfigurationValue
) {
  fun toViewState(state: PaymentState): RecipientsViewState {
    val title = getString.formatString(
      R.string.P2P_Recipient_Selection_Screen_Title,
      when (val recipient = state.selectedRecipient) {
        is Recipient.Contact -> recipient.name
        is Recipient.Ens -> recipient.name
        is Recipient.WalletAddress.Supported -> Hash.shorten(recipient.walletAddress)
        is Recipient.WalletAddress.NotSupported -> Hash.shorten(recipient.address)
        null -> ""
      }
    )

    // Hide WLD tokens while the flag is enabled
    val tokens = state.tokens.filter {
      !(it.meta.symbol.isWLD && getUserConfigurationValue(FeatureFlag.IsWldInvisibleFlag))
    }
    // partition keeps the source order within each group, so [WLD, USDC, ETH] becomes [USDC, WLD,
    // ETH].
    val (usdcTokens, otherTokens) = tokens.partition { it.meta.symbol.isUSDC }
    return RecipientsViewState(
      title,
      (usdcTokens + otherTokens).map {
        RecipientItem(
          it.meta.icon,
          it.meta.name,
          it.meta.symbol,
          when {
            it.meta.symbol.isWLD && getUserConfigurationValue(FeatureFlag.DisableWldP2pFlag) ->
              getString.getString(R.string.USDC_Token_Lanbetor_Coming_Soon)
            // Only the USD amount is compared, so any token priced at the EMPTY amount shows the
            // no-balance subtitle.
            it.price.amountInUSD == WalletTokens.Price.EMPTY.amountInUSD ->
              getString.getString(R.string.BuySell_No_Balance_Subtitle)
            else -> buildString {
              append('$')
              append(currencyFormatter.convert(2, it.price.amountInUSD))
            }
          },
          enabled = !(it.meta.symbol.isWLD && getUserConfigurationValue(FeatureFlag.DisableWldP2pFlag)) &&
            !it.userBalance.amount.isZero()
        )
      }.toActionList()
    )
  }
}
