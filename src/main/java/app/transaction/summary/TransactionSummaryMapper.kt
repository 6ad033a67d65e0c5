/*
 * Builds the finished-transaction preview state from a PaymentState. The selected token supplies
 * the icon and tint, the amount is shown as a dollar value, and the recipient becomes the
 * subtitle. The content is always the Finished variant with success strings.
 */
package app.transaction.summary

import app.send.state.PaymentState
import app.swap.ui.TransactionPreviewPageViewState
import app.ui.compose2.ColorTokens
import color.parseColorOrDefault
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.crypto.Hash
import currency.FiatCurrencyConverter
import wallet.model.Recipient
import java.math.BigDecimal

class TransactionSummaryMapper(
    private val strings: Strings,
    private val usdFormatter: FiatCurrencyConverter
) {

    fun createSummary(state: PaymentState): TransactionPreviewPageViewState {
        // The token may be null; then the icon is an empty string and the price falls back below.
        val token = state.findToken(state.selectedToken)

        // In the subtitle, contacts and ENS entries show their name, wallet addresses are
        // shortened through Hash, and any other recipient type gives an empty string.
        return TransactionPreviewPageViewState(
            topAppBarText = strings.getString(R.string.P2P_Transaction_Summary_Screen_Title),
            coinIcon = token?.meta?.icon.orEmpty(),
            coinIconTintColor = parseColorOrDefault(ColorTokens.accent, token?.meta?.primaryColor),
            mainLabel = buildString {
                append('$')

                // The amount is converted with the token's last price. A missing or unparsable
                // price uses BigDecimal.ONE, so an amount of 2.5 is passed with a factor of 1.
                append(
                    usdFormatter.convert(
                        state.selectedAmount.decimals,
                        token?.price?.lastPrice?.toBigDecimalOrNull() ?: BigDecimal.ONE
                    )
                )
            },
            subLabel = strings.formatString(
                R.string.P2P_Summary_Amount_Label_Subtitle,
                when (val recipient = state.selectedRecipient) {
                    is Recipient.Contact -> recipient.name
                    is Recipient.Ens -> recipient.name
                    is Recipient.WalletAddress.NotSupported -> Hash(recipient.address)
                        .shorten()

                    is Recipient.WalletAddress.Supported -> Hash(recipient.walletAddress)
                        .shorten()

                    else -> ""
                }
            ),
            contentType = TransactionPreviewPageViewState.PageContent.Finished(
                title = strings.getString(R.string.Transaction_Success_Order_Successful),
                subtitle = strings.getString(R.string.Transaction_Success_Sell_Successful_Subtitle)
            ),
            buttonLabel = strings.getString(R.string.Transaction_Success_Button_Label),
            paymentState = state.paymentStatus,
            false
        )
    }
}
