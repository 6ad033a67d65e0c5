/*
 * Turns a PaymentState into the amount-selection view state, resolving texts through Strings and
 * deriving the button and error flags from the entered amount text and isValid.
 */
package payment.mapper

import payment.amount.AmountSelectionViewState as BrariBexViewState
import app.send.state.PaymentState
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.crypto.Hash
import java.math.RoundingMode
import numbers.Decimals
import wallet.model.Recipient

class PaymentStateMapper(val getString: Strings) {
    /**
     * The max balance is rounded HALF_UP to two places, so 1.005 shows as 1.01. Continue needs
     * isValid and an amount that parses to non-zero, so blank or 0 keeps it off. The error ignores
     * zero-only text such as 000, whose trimmed form is empty.
     */
    fun toViewState(paymentState: PaymentState) = BrariBexViewState(
        title = getString.formatString(
            R.string.P2P_Tokens_List_Title,
            when (val recipient = paymentState.selectedRecipient) {
                // No recipient formats the title with an empty string; addresses are shortened,
                // contacts and ENS entries show their name.
                null -> ""
                is Recipient.WalletAddress.Supported -> Hash.shorten(recipient.walletAddress)
                is Recipient.WalletAddress.NotSupported -> Hash.shorten(recipient.address)
                is Recipient.Contact -> recipient.name
                is Recipient.Ens -> recipient.name
            }
        ),
        selectedAmount = paymentState.amount.ifEmpty { "0" },
        balance = if (WalletTokens.isUSDC(paymentState.selectedToken)) {
            getString.getString(R.string.Amount_Picker_Balance_Amount_Label)
        } else {
            // Non-USDC tokens show the selected token's meta name, or an empty string when
            // findToken or meta is null.
            getString.formatString(
                R.string.BuySell_Your_Balance_Label,
                paymentState.findToken(paymentState.selectedToken)?.meta?.name.orEmpty()
            )
        },
        maxTokenAmount = paymentState.max.amount.setScale(2, RoundingMode.HALF_UP)
            .toPlainString(),
        continueButtonEnabled = paymentState.isValid &&
            paymentState.amount.toBigDecimalOrNull()?.let { !Decimals.isZero(it) } == true,
        validationError = paymentState.amount.trim('0').isNotEmpty() && !paymentState.isValid,
        selectedToken = paymentState.tokens.isEmpty()
    )
}
