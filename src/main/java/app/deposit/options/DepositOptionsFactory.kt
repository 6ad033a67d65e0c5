/*
 * Builds the deposit method cards shown in a picker, each a TransactionTypeCard pairing a CardId
 * with a localized title, a processing-time label, an enabled flag and an icon with a color token.
 * Every method resolves its strings through the injected Strings at call time, so each call builds
 * a new card in the current locale, and nothing is cached or shared between calls. Only
 * mpesaOrBankTransferOption takes input. It chooses its title, timeframe and icon from the
 * processor's country code and passes a readiness flag through to the card.
 */
package app.deposit.options

import app.payments.Processor2
import app.ui.compose2.ColorTokens
import app.ui.state3.Background
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import transactions.picker.CardId
import transactions.picker.EstimatedTimeToProcess
import transactions.picker.TransactionTypeCard

/** Factory for creating deposit option cards. */
class DepositOptionsFactory(private val getString: Strings) {

    /**
     * Card deposits are popular (enabled: the badge) and show a minutes-scale timeframe.
     */
    fun cardOption() = TransactionTypeCard(
        cardId = CardId.Card,
        title = getString.getString(R.string.Deposit_And_Withdraw_Type_Title_Card),
        estimatedTimeToProcess = EstimatedTimeToProcess(
            getString.getString(R.string.Deposit_And_Withdraw_Type_Minutes),
            false
        ),
        enabled = true,
        iconBackground = Background.Local(
            value = R.drawable.ic_bank_card_filled,
            backgroundColor = ColorTokens.CardIcon
        )
    )

    /**
     * Bank transfer is built without the popular badge; the popular bank card comes from
     * mpesaOrBankTransferOption.
     */
    fun bankTransferOption() = TransactionTypeCard(
        cardId = CardId.BankTransfer,
        title = getString.getString(R.string.Deposit_And_Withdraw_Type_Title_Bank_Transfer),
        estimatedTimeToProcess = EstimatedTimeToProcess(
            getString.getString(R.string.Deposit_And_Withdraw_Type_Timeframe_Few_Days),
            false
        ),
        enabled = false,
        iconBackground = Background.Local(
            value = R.drawable.ic_bank_filled,
            backgroundColor = ColorTokens.BankTransferIcon
        )
    )

    /**
     * Exchange and walletOption are the only two cards here whose EstimatedTimeToProcess gets
     * true, and both use the instant timeframe string. Like bank transfer and wallet, this card is
     * built with enabled set to false.
     */
    fun exchangeOption() = TransactionTypeCard(
        cardId = CardId.Exchange,
        title = getString.getString(R.string.Deposit_And_Withdraw_Type_Title_Exchange),
        estimatedTimeToProcess = EstimatedTimeToProcess(
            getString.getString(R.string.Deposit_And_Withdraw_Type_Timeframe_Instant),
            true
        ),
        enabled = false,
        iconBackground = Background.Local(
            value = R.drawable.ic_exchange_filled,
            backgroundColor = ColorTokens.ExchangeIcon
        )
    )

    /**
     * Not popular, like exchange, and it shares the same instant timeframe and boolean.
     */
    fun walletOption() = TransactionTypeCard(
        cardId = CardId.Wallet,
        title = getString.getString(R.string.Deposit_And_Withdraw_Type_Title_Wallet),
        estimatedTimeToProcess = EstimatedTimeToProcess(
            getString.getString(R.string.Deposit_And_Withdraw_Type_Timeframe_Instant),
            true
        ),
        enabled = false,
        iconBackground = Background.Local(
            value = R.drawable.ic_wallet_filled,
            backgroundColor = ColorTokens.WalletIcon
        )
    )

    /**
     * The same exact check, countryCode == "KE", is made three times, once each for title,
     * timeframe and icon, so the three always agree. For example, "KE" yields the M-Pesa title,
     * the minutes label and the M-Pesa logo. Any other value, such as "UG" or lowercase "ke",
     * yields the bank transfer title, the few-days label and the bank icon. The color token is
     * LocalTransferIcon either way, and isReady is passed unchanged to showLoading.
     */
    fun mpesaOrBankTransferOption(
        processor: Processor2,
        isReady: Boolean
    ) = TransactionTypeCard(
        cardId = CardId.MpesaOrBankTransfer,
        title = getString.getString(
            if (processor.countryCode == "KE") {
                R.string.Deposit_Type_Selection_MPesa_Title
            } else {
                // Non-KE processors reuse bankTransferOption's title resource, so both cards can
                // show the same text while carrying different CardIds.
                R.string.Deposit_And_Withdraw_Type_Title_Bank_Transfer
            }
        ),
        estimatedTimeToProcess = EstimatedTimeToProcess(
            getString.getString(
                if (processor.countryCode == "KE") {
                    // KE reuses the minutes string that cardOption shows, while other countries
                    // get the few-days string that bankTransferOption uses.
                    R.string.Deposit_And_Withdraw_Type_Minutes
                } else {
                    R.string.Deposit_And_Withdraw_Type_Timeframe_Few_Days
                }
            ),
            false
        ),
        enabled = true,
        iconBackground = Background.Local(
            value = if (processor.countryCode == "KE") R.drawable.ic_mpesa_logo else R.drawable.ic_bank_filled,
            backgroundColor = ColorTokens.LocalTransferIcon
        ),
        showLoading = isReady
    )

    /**
     * UPI is popular with a few-days timeframe. No showLoading is passed, so the card uses that
     * parameter's default.
     */
    fun upiOption() =
        TransactionTypeCard(
            cardId = CardId.Upi,
            title = getString.getString(R.string.Deposit_Type_Selection_UPI_Title),
            estimatedTimeToProcess = EstimatedTimeToProcess(
                getString.getString(R.string.Deposit_And_Withdraw_Type_Timeframe_Few_Days),
                false
            ),
            enabled = true,
            iconBackground = Background.Local(
                value = R.drawable.ic_upi_logo,
                backgroundColor = ColorTokens.UpiIcon
            ),
        )


}
