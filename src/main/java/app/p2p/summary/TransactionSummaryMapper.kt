/*
 * Builds a transaction preview page from a payment state in one pass. It looks up the selected
 * token for its icon, colour and price, and derives the recipient's display name and short
 * address. It then adds a fixed zero-fee row and picks the button label from the payment status.
 * Missing token data falls back to defaults instead of failing.
 */
package app.p2p.summary

import app.send.state.PaymentState
import app.swap.ui.PageStatus.Done
import app.swap.ui.PageStatus.Failed
import app.swap.ui.PageStatus.Loading
import app.swap.ui.PageStatus.Ready
import app.swap.ui.TransactionPreviewPageViewState
import app.swap.ui.TransactionPreviewPageViewState.PageContent
import app.swap.ui.TransactionPreviewPageViewState.PageContent.Details.Row as DetailRow
import app.ui.compose2.ColorTokens
import colors.parseColorOrDefault
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.crypto.EtherAddress
import currency.FiatCurrencyConverter
import wallet.model.Recipient
import java.math.BigDecimal

class TransactionSummaryMapper(
    private val getString: Strings,
    private val usdFormatter: FiatCurrencyConverter
) {

    /**
     * Maps the payment state to a preview page view state
     */
    fun toSummary(state: PaymentState): TransactionPreviewPageViewState {
        val pageTitle = getString.getString(R.string.P2P_Transaction_Summary_Screen_Title)
        // May be null when the selected token is not found; the lines below then use their
        // fallbacks.
        val selectedToken = state.findToken(state.selectedToken)

        val pageStatus = state.paymentStatus

        val tokenIcon = selectedToken?.meta?.icon ?: ""
        val tokenColor = ColorTokens.defaultColor.parseColorOrDefault(selectedToken?.meta?.primaryColor)
        // A missing or unparseable price falls back to one, so the amount is formatted at a unit
        // price of 1.
        val usdPrice = selectedToken?.price?.lastPrice?.toBigDecimalOrNull() ?: BigDecimal.ONE
        val usdAmount = "$" + usdFormatter.format(state.selectedAmount.amount, usdPrice)
        // Contacts and ENS names show their name, and raw wallet addresses show a shortened
        // address; any other recipient, including none, gives an empty argument.
        val subtitle = getString.formatString(
            R.string.P2P_Summary_Amount_Label_Subtitle,
            when (val recipient = state.selectedRecipient) {
                is Recipient.Contact -> recipient.name
                is Recipient.Ens -> recipient.name
                is Recipient.WalletAddress.NotSupported -> recipient.address.shorten()
                is Recipient.WalletAddress.Supported -> recipient.walletAddress.shorten()
                else -> ""
            },
        )

        val recipientAddress = when (val recipient = state.selectedRecipient) {
            is Recipient.Contact -> recipient.walletAddress
            is Recipient.Ens -> recipient.walletAddress
            is Recipient.WalletAddress.NotSupported -> EtherAddress(recipient.address)
            is Recipient.WalletAddress.Supported -> recipient.walletAddress
            // No recipient yields the empty address, which is still passed through shorten.
            null -> EtherAddress.emptyValue
        }.shorten()

        // Only the fee row, second in the list, sets hasBackground.
        val recipientRow = DetailRow(
            title = getString.getString(R.string.P2P_Recipient_Selection_Wallet_Address_Group_Title),
            content = recipientAddress,
            hasBackground = false
        )
        // The fee amount is the constant "$0" formatted into the label, not computed from the
        // state.
        val feeRow = DetailRow(
            title = getString.getString(R.string.BuySell_Transaction_Confirm_Transaction_Fee),
            content = getString.formatString(R.string.Transaction_Fee_Value, "$0"),
            hasBackground = true
        )

        val bottomContent = PageContent.Details(
            rows = listOf(recipientRow, feeRow)
        )
        // This when over the page status must be exhaustive. Ready and Done share the normal
        // label, and adding a status will not compile until it is handled here.
        val buttonTitle = when (pageStatus) {
            Ready, Done -> getString.getString(R.string.P2P_Transaction_Summary_Button_Title)
            Loading -> getString.getString(R.string.P2P_Transaction_Summary_Button_Loading_Title)
            Failed -> getString.getString(R.string.Transaction_Failed_Button_Title)
        }
        // The Uniswap label is always hidden for these transfers.
        return TransactionPreviewPageViewState(
            pageTitle = pageTitle,
            tokenIcon = tokenIcon,
            tokenColor = tokenColor,
            usdAmount = usdAmount,
            subtitle = subtitle,
            bottomContent = bottomContent,
            buttonTitle = buttonTitle,
            pageStatus = pageStatus,
            showUniswapLabel = false
        )
    }
}
